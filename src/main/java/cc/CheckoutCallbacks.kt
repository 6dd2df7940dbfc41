package cc

/** What a checkout page does for the URLs that CheckoutService handles in the app. */
interface CheckoutCallbacks {
    fun onUrlLoaded(url: String?)

    fun onCheckoutRefresh()

    fun navigateToShoppingCart()

    fun handleCheckoutUrl(url: String)
}
