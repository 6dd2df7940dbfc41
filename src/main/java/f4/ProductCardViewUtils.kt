/*
 * Text helpers for product cards: strike-through and sold-out text.
 */
package f4

import android.graphics.Paint
import android.widget.TextView
import a2.SoldOutActionType
import com.torlanix.R

object ProductCardViewUtils {
    fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
        // Only the strike-through bit changes; other paint flags, such as underline, stay as they
        // are.
        textView.paintFlags = if (strikeThrough) {
            textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * The when covers both SoldOutActionType values, so adding a value does not compile until it
     * is mapped here.
     */
    fun setSoldOutText(textView: TextView, soldOutActionType: SoldOutActionType) {
        textView.setText(
            when (soldOutActionType) {
                SoldOutActionType.SoldOut -> R.string.sold_out
                SoldOutActionType.AllOptionsSoldOut -> R.string.sold_out_all_options
            }
        )
    }
}
