package si

import android.content.Context
import android.os.Handler
import android.widget.Toast
import api.ShopApi
import com.torlanix.R
import org.json.JSONObject
import x4.StaffBoardSingleItem
import kotlin.concurrent.thread

/** Adds one of the item to the cart through the shop API, off the main thread, and says how it went. */
class DefaultAddToCartMode : AddToCartMode {
    override fun addToCart(context: Context, item: StaffBoardSingleItem) {
        val main = Handler(context.mainLooper)
        thread {
            val message = try {
                ShopApi.post(
                    "/cart/items",
                    JSONObject().put("salePageId", item.salePageId).put("title", item.title)
                        .put("price", item.price.toPlainString()).put("quantity", 1)
                )
                context.getString(R.string.added_to_cart)
            } catch (e: Exception) {
                e.message
            }
            main.post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }
}
