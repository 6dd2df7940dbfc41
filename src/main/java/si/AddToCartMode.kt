package si

import android.content.Context
import x4.StaffBoardSingleItem

/** What a product card's add-to-cart button does with its item. */
interface AddToCartMode {
    fun addToCart(context: Context, item: StaffBoardSingleItem)
}
