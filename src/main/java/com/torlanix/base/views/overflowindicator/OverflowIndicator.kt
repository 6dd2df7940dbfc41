/*
 * Draws a row of 8dp square dots, one for each page of a ViewPager. The current page's dot gets
 * the theme color and the others the disabled color, and the dots follow page changes through a
 * listener.
 */
package com.torlanix.base.views.overflowindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.torlanix.R
import t1.DimensionUtils

class OverflowIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun attachViewPager(viewPager: ViewPager) {
        // Clears old dots so that attaching again does not add to them.
        removeAllViews()
        val size = DimensionUtils.dpToPx(8f)
        // A pager with no adapter gets no dots. The count is taken once, when the pager is
        // attached.
        repeat(viewPager.adapter?.count ?: 0) {
            // Half a dot of margin on each side. If dpToPx(8f) gives 24 px, the dots are 24 px
            // wide with 12 px on each side, which puts their centres 48 px apart.
            addView(View(context), LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        select(viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    /**
     * A position with no matching dot, such as 0 when there are no pages, leaves every dot
     * disabled.
     */
    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(context.getColor(if (i == position) R.color.theme_primary else R.color.disabled))
        }
    }
}
