/*
 * One way of adding a staff-board item to the cart.
 */
package si

import android.content.Context
import x4.StaffBoardSingleItem

interface AddToCartMode {
    fun addToCart(context: Context, item: StaffBoardSingleItem)
}
