/*
 * Called with the view of the staff board item that was clicked.
 */
package gi

import android.view.View

fun interface StaffBoardItemClickListener {
    fun onItemClick(view: View)
}
