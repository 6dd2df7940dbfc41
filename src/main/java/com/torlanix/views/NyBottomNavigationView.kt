/*
 * A LinearLayout subclass with no added behaviour that can be used in XML layouts.
 */
package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class NyBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
