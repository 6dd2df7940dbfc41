/*
 * Callbacks a checkout screen raises for loaded URLs, refreshes and cart navigation.
 */
package cc

interface CheckoutCallbacks {
    fun onUrlLoaded(url: String?)

    fun onCheckoutRefresh()

    fun navigateToShoppingCart()

    fun handleCheckoutUrl(url: String)
}
