package sd

import android.app.Activity
import android.net.Uri
import android.webkit.WebView
import appconfig.AppConfig
import cc.CheckoutCallbacks

fun interface CheckoutUrlHandler {
    fun handle(activity: Activity?, callbacks: CheckoutCallbacks, webView: WebView, url: String)
}

class CheckoutService {
    /**
     * The shop host's shopping-cart page goes to the cart screen: as it is, or, with a query, through
     * handleCheckoutUrl, which reads it. Any other URL gets the fallback handler (null: none).
     */
    fun resolve(callbacks: CheckoutCallbacks, url: String, fallback: CheckoutUrlHandler?): CheckoutUrlHandler? {
        val uri = Uri.parse(url)
        if (uri.host != AppConfig.serverHost() || !uri.path.orEmpty().startsWith("/ShoppingCart", true)) {
            return fallback
        }
        return if (uri.query.isNullOrEmpty()) {
            CheckoutUrlHandler { _, target, _, _ -> target.navigateToShoppingCart() }
        } else {
            CheckoutUrlHandler { _, target, _, cartUrl -> target.handleCheckoutUrl(cartUrl) }
        }
    }
}
