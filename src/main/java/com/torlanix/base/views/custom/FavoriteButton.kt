/*
 * A checkbox used as the favorite toggle. ProductCardComponentView sets its checked state from the
 * item.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox

class FavoriteButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CheckBox(context, attrs)
