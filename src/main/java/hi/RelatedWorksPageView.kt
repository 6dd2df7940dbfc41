/*
 * bindItems rebuilds the page from scratch. Each item becomes a vertical cell with a 100dp picture
 * above its title, and the cells share the width equally. A tap goes to whatever listener is set
 * at the moment of the tap.
 */
package hi

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.torlanix.R
import com.torlanix.data.model.cms.model.data.CmsStaffBoardItem
import gi.RelatedWorkClickListener
import o3.ImageLoader
import t1.DimensionUtils

/** One page of related works: up to three, side by side, each a picture with its title. */
class RelatedWorksPageView(context: Context) : LinearLayout(context) {
    /**
     * Read at tap time, so a listener set after bindItems still gets the clicks.
     */
    private var itemClickListener: RelatedWorkClickListener? = null

    fun setItemClickListener(listener: RelatedWorkClickListener) {
        itemClickListener = listener
    }

    fun bindItems(items: List<CmsStaffBoardItem>, showTitle: Boolean) {
        // Removes earlier cells so that binding again does not add to them.
        removeAllViews()
        // Items after the third are dropped. With five items, the first three each get a third of
        // the width; with two, each gets half.
        items.take(3).forEach { work ->
            val cell = LinearLayout(context).apply {
                orientation = VERTICAL
                setOnClickListener { itemClickListener?.onItemClick(work) }
            }
            val image = ImageView(context).apply {
                // A placeholder color behind the picture, seen wherever no image is drawn.
                setBackgroundColor(context.getColor(R.color.image_placeholder))
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            cell.addView(image, LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(100f)))
            ImageLoader.getInstance(context).load(work.imageUrl, image)
            // isVisible false means GONE, so a cell without a title shrinks to the picture.
            cell.addView(TextView(context).apply { text = work.title; isVisible = showTitle })
            // Width 0 with weight 1 splits the row equally. The 4 margins are raw pixels, not dp.
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { setMargins(4, 0, 4, 0) })
        }
    }
}
