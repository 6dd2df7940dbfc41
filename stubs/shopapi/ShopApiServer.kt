// Stand-in for the shop API server, which can't be had here: an HTTP server on loopback, on a free
// port, that holds one customer's cart, computes the quick-checkout order from the cart and the
// request, and places orders. start() gives the base URL to put in AppConfig.apiBaseUrl.
package shopapi

import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress

class ShopApiServer : AutoCloseable {
    class CartItem(val salePageId: Int, val title: String, val price: BigDecimal, var quantity: Int)

    private class Refused(val status: Int, message: String) : Exception(message)

    /** Guarded by itself. */
    val cart = mutableListOf<CartItem>()
    private val recipient = JSONObject().put("name", "Ann Lee").put("phone", "0912-345-678").put("address", "1 Harbour Road")
    private var lastOrderId = 0
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    fun start(): String {
        mapOf("cart/items" to ::addToCart, "orderinfo" to ::orderInfo, "checkout" to ::checkout).forEach { (path, handle) ->
            server.createContext("/api/$path") { exchange ->
                val (status, body) = try {
                    200 to synchronized(cart) { handle(JSONObject(exchange.requestBody.bufferedReader().readText())) }
                } catch (e: Refused) {
                    e.status to JSONObject().put("message", e.message)
                } catch (e: Exception) {
                    400 to JSONObject().put("message", "Bad request: ${e.message}")
                }
                val bytes = body.toString().toByteArray()
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        return "http://${server.address.address.hostAddress}:${server.address.port}/api"
    }

    override fun close() = server.stop(0)

    private fun addToCart(request: JSONObject): JSONObject {
        val id = request.getInt("salePageId")
        val quantity = request.getInt("quantity")
        if (quantity < 1) throw Refused(400, "Quantity must be at least 1")
        cart.find { it.salePageId == id }?.let { it.quantity += quantity }
            ?: cart.add(CartItem(id, request.getString("title"), BigDecimal(request.getString("price")), quantity))
        return JSONObject().put("productsCount", cart.sumOf { it.quantity })
    }

    /**
     * Delivery costs 60, free from 1000; pickup costs nothing and is paid at the store. Three or more
     * pieces take 10% off; a promo code "OFF<n>" takes n off. Checkout needs something left to pay.
     */
    private fun orderInfo(request: JSONObject): JSONObject {
        if (cart.isEmpty()) throw Refused(409, "Your shopping cart is empty")
        val pickup = request.getString("serviceType") == "PartialPickup"
        val total = cart.sumOf { it.price * it.quantity.toBigDecimal() }
        val pieces = cart.sumOf { it.quantity }
        val shippingFee = if (pickup) BigDecimal.ZERO else BigDecimal(60)
        val freeShipping = !pickup && total >= BigDecimal(1000)
        val shippingFeeDiscount = if (freeShipping) shippingFee.negate() else null
        val promotion = if (pieces >= 3) total.multiply(BigDecimal("-0.1")) else null
        val code = request.optString("promoCode")
        val coupon = when {
            code.isEmpty() -> null
            code.matches(Regex("OFF\\d+")) -> BigDecimal(code.removePrefix("OFF")).negate()
            else -> throw Refused(400, "Promo code $code is not valid")
        }
        val payment = listOfNotNull(total, shippingFee, shippingFeeDiscount, promotion, coupon).reduce(BigDecimal::add)
        return JSONObject().put("productsCount", pieces)
            .put("productsInfo", cart.joinToString { "${it.title} x${it.quantity}" })
            .put("totalPrice", total).put("shippingFee", shippingFee).put("shippingFeeDiscount", shippingFeeDiscount)
            .put("promotionDiscount", promotion).put("couponDiscount", coupon).put("totalPayment", payment)
            .put("payType", if (pickup) "Pay at store" else "Credit card").put("recipient", recipient)
            .put("bubbleHint", if (pickup || freeShipping) null else "Add ${BigDecimal(1000) - total} more for free shipping")
            .put("checkoutEnabled", payment.signum() > 0)
    }

    /** Places the order and empties the cart: pickup orders go to the order list, others to payment. */
    private fun checkout(request: JSONObject): JSONObject {
        if (!orderInfo(request).getBoolean("checkoutEnabled")) throw Refused(409, "Nothing to pay for this order")
        cart.clear()
        lastOrderId++
        return if (request.getString("serviceType") == "PartialPickup") {
            JSONObject().put("event", "GoToTradesOrderList")
        } else {
            JSONObject().put("navigation", "Redirect").put("path", "/Pay/Order/$lastOrderId")
        }
    }
}
