/*
 * Called with the related work whose cell was tapped.
 */
package gi

import com.torlanix.data.model.cms.model.data.CmsStaffBoardItem

fun interface RelatedWorkClickListener {
    fun onItemClick(work: CmsStaffBoardItem)
}
