/*
 * Lists staff-board items as SingleItemView cards inside an inner container, each with side and
 * bottom margins. All cards share one click listener, which forwards to whatever
 * StaffBoardItemClickListener is set when the click happens. Because of that, the item listener
 * can be changed after the cards exist.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.torlanix.base.mvvm.customview.LifecycleLinearLayout
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import gi.StaffBoardItemClickListener
import o1.LayoutIds
import o1.ViewIds
import o3.ViewFinder
import si.DefaultAddToCartMode
import t1.DimensionUtils
import x4.StaffBoardSingleItem

class StaffBoardSingleItemList @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : LifecycleLinearLayout(context, attr) {

    private val singleItemListContainer: LinearLayout by ViewFinder.findLazy(this, ViewIds.staff_board_single_item_list)
    private val itemMarginHorizontal: Int = DimensionUtils.dpToPx(10f)
    private val itemMarginBottom: Int = DimensionUtils.dpToPx(16f)

    /**
     * When this is null, clicks are ignored.
     */
    private var itemClickListener: StaffBoardItemClickListener? = null

    var clickListener: OnClickListener

    init {
        inflate(context, LayoutIds.layout_staff_board_single_item_list, this)
        // The lambda reads itemClickListener at click time, so a later setItemClickListener also
        // applies to cards that were already added.
        clickListener = OnClickListener {
            itemClickListener?.onItemClick(it)
        }
    }

    fun setSingleItems(
        singleItemList: List<StaffBoardSingleItem>,
        clickListener: StaffBoardItemClickListener
    ) {
        // Existing cards are not removed, so a second call appends after them.
        singleItemList.forEach { singleItem ->
            singleItemListContainer.addView(createSingleItemView(singleItem))
        }
        setItemClickListener(clickListener)
    }

    fun setItemClickListener(listener: StaffBoardItemClickListener) {
        itemClickListener = listener
    }

    private fun createSingleItemView(singleItem: StaffBoardSingleItem): SingleItemView {
        return SingleItemView(
            context,
            addToShoppingCartMode = DefaultAddToCartMode()
        ).also { itemView ->
            itemView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    itemMarginHorizontal,
                    0,
                    itemMarginHorizontal,
                    itemMarginBottom
                )
            }
            // Images are requested before data is assigned, so setup runs with the image load
            // already started.
            itemView.loadImages(CmsProductCardEdge(1.0), singleItem.imageUrls)
            itemView.data = singleItem
            // This is the class property, not the method parameter; cards created earlier keep the
            // listener object they were given here.
            itemView.setOnClickListener(clickListener)
        }
    }
}
