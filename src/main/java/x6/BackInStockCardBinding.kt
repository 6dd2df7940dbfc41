/*
 * Looks up each view of a back-in-stock card once, when bound to its root, and keeps them as
 * fields so callers skip repeated findViewById calls.
 */
package x6

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torlanix.R
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.ui.AddShoppingCartButton

/**
 * Every lookup runs in the constructor, so bind needs a root whose layout already holds all nine
 * ids; a missing id fails there, since each field is non-null.
 */
class BackInStockCardBinding private constructor(val root: View) {
    val productCardProductImg: ProductInfoSmallImageView = root.findViewById(R.id.product_card_product_img)
    val productCardTitle: TextView = root.findViewById(R.id.product_card_title)
    val productCardAddToShoppingCart: AddShoppingCartButton = root.findViewById(R.id.product_card_add_to_shopping_cart)
    val productCardAddTime: TextView = root.findViewById(R.id.product_card_add_time)
    val productCardSku: TextView = root.findViewById(R.id.product_card_sku)
    val productNotForSaleTag: TextView = root.findViewById(R.id.product_not_for_sale_tag)
    val backInStockDelete: ImageView = root.findViewById(R.id.back_in_stock_delete)
    val productCardPrice: TextView = root.findViewById(R.id.product_card_price)
    val productCardSuggestPrice: TextView = root.findViewById(R.id.product_card_suggest_price)

    companion object {
        fun bind(view: View) = BackInStockCardBinding(view)
    }
}
