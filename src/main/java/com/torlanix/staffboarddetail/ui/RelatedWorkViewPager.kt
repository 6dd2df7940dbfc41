/*
 * A ViewPager type for related works, with constructors for code and for XML.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class RelatedWorkViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
