package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The app's bottom navigation bar, which full-screen pages such as checkout hide. */
class NyBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs)
