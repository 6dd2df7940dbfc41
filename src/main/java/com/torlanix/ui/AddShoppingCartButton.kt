/*
 * A Button subclass with no added behaviour that can be inflated from XML.
 */
package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

class AddShoppingCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Button(context, attrs)
