/*
 * Shows related works in a pager, three per page, with a dot indicator under it. bindRelatedWorks
 * splits the list into pages, builds a new adapter from them and attaches the indicator to the
 * pager. An empty list gives an adapter with no pages.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torlanix.base.views.overflowindicator.OverflowIndicator
import com.torlanix.data.model.cms.model.data.CmsStaffBoardItem
import gi.RelatedWorkClickListener
import gi.RelatedWorksPagerAdapter
import hi.RelatedWorksPageView
import o1.LayoutIds
import o1.ViewIds
import o3.ViewFinder

class StaffBoardRelatedWorksView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LinearLayout(context, attr, 0) {

    private val dotIndicator: OverflowIndicator by ViewFinder.findLazy(this, ViewIds.related_works_dot_indicator)
    private val viewPager: RelatedWorkViewPager by ViewFinder.findLazy(this, ViewIds.pager_related_works)

    init {
        inflate(context, LayoutIds.staff_board_related_work_view, this)
    }

    fun bindRelatedWorks(
        relatedWorks: List<CmsStaffBoardItem>,
        itemClickListener: RelatedWorkClickListener,
        isShowTitle: Boolean
    ) {
        val relatedWorkPageList: MutableList<RelatedWorksPageView> = mutableListOf()
        // page takes the values 0, 3, 6 and so on, the first index of each group of three.
        for (page in relatedWorks.indices step 3) {
            val relatedWorkPage = RelatedWorksPageView(context).apply {
                setItemClickListener(itemClickListener)
            }
            // For 7 items, pages start at 0, 3 and 6; only at 6 does 6+2 reach 7, so the last page
            // takes the last 7 % 3 = 1 item, and the others take slices 0..2 and 3..5.
            val isLastPage = page + 2 >= relatedWorks.size
            if (isLastPage) {
                relatedWorkPage.bindItems(
                    relatedWorks.takeLast(relatedWorks.size % 3),
                    isShowTitle
                )
            } else {
                relatedWorkPage.bindItems(relatedWorks.slice(page..page + 2), isShowTitle)
            }
            relatedWorkPageList.add(relatedWorkPage)
        }
        // Each call replaces the adapter and attaches the indicator again, so it matches the new
        // page count.
        viewPager.adapter = RelatedWorksPagerAdapter(
            context,
            relatedWorkPageList
        )
        dotIndicator.attachViewPager(viewPager)
    }
}
