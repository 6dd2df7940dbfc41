/*
 * Drives the quick-checkout popup on a plain FragmentActivity against a local ShopApiServer, whose
 * base URL goes into AppConfig before each test. Each test seeds the server's cart and the
 * promo-code preference, shows the popup for a service type, waits for its load and then reads the
 * binding. Navigation is read by popping started intents off the application, so each nextRoute()
 * call consumes one intent.
 */
package com.torlanix

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import appconfig.AppConfig
import com.torlanix.module.shoppingcart.ui.quickcheckout.QuickCheckoutOrderInfoPopup
import com.torlanix.module.shoppingcart.ui.quickcheckout.QuickCheckoutViewModel.Event
import com.torlanix.web.WebViewContentActivity
import deeplink.DeepLinkRegistry
import navigation.NavigationAction
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import price.CurrencyFormatter
import price.PriceText
import routemeta.RouteMetaFactory
import servicetype.ServiceType
import shopapi.ShopApiServer
import java.math.BigDecimal
import java.util.Currency

@RunWith(RobolectricTestRunner::class)
class QuickCheckoutTest {
    /**
     * There is one server per test instance, so the cart starts empty and the first order id is 1.
     */
    private val server = ShopApiServer()
    private lateinit var screen: FragmentActivity

    @Before
    fun setUp() {
        AppConfig.apiBaseUrl = server.start()
        screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = server.close()

    private fun show(serviceType: ServiceType) = QuickCheckoutOrderInfoPopup().apply {
        arguments = bundleOf("arg_service_type" to serviceType)
        show(screen.supportFragmentManager, null)
        waitForServer(this)
    }

    /**
     * Requests are served on other threads, so this idles the main looper every 20 ms until
     * isLoading is exactly false; null still counts as loading.
     */
    private fun waitForServer(popup: QuickCheckoutOrderInfoPopup) {
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (popup.viewModel.isLoading.value != false)
    }

    /**
     * Takes the same lock the server holds around each request. Lamp 600×1 and Mug 250×2 make 3
     * pieces and a total of 1100.
     */
    private fun fillCart() = synchronized(server.cart) {
        server.cart += ShopApiServer.CartItem(1, "Lamp", BigDecimal(600), 1)
        server.cart += ShopApiServer.CartItem(2, "Mug", BigDecimal(250), 2)
    }

    private fun nextRoute(): Intent = shadowOf(screen.application).nextStartedActivity

    @Test
    fun showsTheOrderAndChecksOut() {
        fillCart()
        screen.getSharedPreferences("promo_code", 0).edit().putString("code", "OFF100").commit()
        val popup = show(ServiceType.Unknown)
        // The total of 1100 reaches 1000, so the 60 fee is cancelled and no bubble hint is sent.
        // The 3 pieces take 10% off, which is -110, and OFF100 takes -100, so the payment is 1100
        // + 60 - 60 - 110 - 100 = 890.
        with(popup.binding) {
            assertEquals("3", productsCount.text)
            assertEquals("Lamp x1, Mug x2", productsInfo.text)
            assertEquals("USD $1,100.00", totalPrice.text)
            assertEquals("$60.00", shippingFee.text)
            assertEquals("USD -$60.00", shippingFeeDiscount.text)
            assertEquals("USD -$110.00", promotionDiscount.text)
            assertEquals("USD -$100.00", couponDiscount.text)
            assertEquals(screen.getColor(R.color.cms_color_regularRed), couponDiscount.currentTextColor)
            assertEquals("USD $890.00", totalPayment.text)
            assertEquals("Credit card", payType.text)
            assertEquals("Ann Lee", recipientName.text)
            assertEquals(View.GONE, bubbleHint.root.visibility)
            assertEquals(View.GONE, progressbar.visibility)
            assertEquals(View.GONE, errorGroup.visibility)

            // Checkout clears the cart and, for a non-pickup order, answers with a Redirect to
            // /Pay/Order/1, which the popup opens in the web activity.
            confirmCheckoutBtn.performClick()
            waitForServer(popup)
            val payment = nextRoute()
            assertEquals(WebViewContentActivity::class.java.name, payment.component!!.className)
            assertEquals("https://shop.example/Pay/Order/1?shopId=8",
                payment.getBundleExtra(WebViewContentActivity.EXTRA_ARGS)!!.getString("url"))
            assertTrue(server.cart.isEmpty())

            editOrderBtn.performClick()
            val cart = nextRoute()
            assertEquals("com.torlanix.module.shoppingcart.ShoppingCartActivity", cart.component!!.className)
            assertEquals("Unknown", cart.getStringExtra("previewType"))
        }
        // Dismissal is committed on the main looper, so the looper must be idled before isAdded is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isAdded)
    }

    @Test
    fun pickupHidesTheRecipientAndGoesToTheOrderList() {
        synchronized(server.cart) { server.cart += ShopApiServer.CartItem(1, "Lamp", BigDecimal(600), 1) }
        // Pickup has no shipping fee and no fee discount, and its checkout answers with the
        // GoToTradesOrderList event instead of a redirect.
        val popup = show(ServiceType.PartialPickup)
        assertEquals(View.GONE, popup.binding.receiverGroup.visibility)
        assertEquals("$0.00", popup.binding.shippingFee.text)
        assertEquals(View.GONE, popup.binding.shippingFeeDiscountGroup.visibility)
        popup.binding.confirmCheckoutBtn.performClick()
        waitForServer(popup)
        assertEquals("com.torlanix.base.router.args.MyTradesOrder", nextRoute().component!!.className)
    }

    @Test
    fun errorsShowTheServerMessageAndStopCheckout() {
        // With an empty cart the server refuses with 409 and a message, which the popup shows
        // while keeping checkout disabled.
        val popup = show(ServiceType.Unknown)
        assertEquals(View.VISIBLE, popup.binding.errorGroup.visibility)
        assertEquals("Your shopping cart is empty", popup.binding.errorMessage.text)
        assertFalse(popup.binding.confirmCheckoutBtn.isEnabled)

        // The payment is 100 + 60 - 500 = -340, which is not above zero, so checkoutEnabled is
        // false; the hint amount is 1000 - 100 = 900.
        synchronized(server.cart) { server.cart += ShopApiServer.CartItem(1, "Lamp", BigDecimal(100), 1) }
        screen.getSharedPreferences("promo_code", 0).edit().putString("code", "OFF500").commit()
        // Calling onResume reloads the order info, so the popup picks up the new cart and promo
        // code.
        popup.onResume()
        waitForServer(popup)
        assertEquals(View.GONE, popup.binding.errorGroup.visibility)
        assertEquals("Add 900 more for free shipping", popup.binding.bubbleHint.bottomRightBubbleHintMessage.text)
        assertFalse(popup.binding.confirmCheckoutBtn.isEnabled)
    }

    @Test
    fun eventsAndRedirectsNavigate() {
        val popup = show(ServiceType.Unknown)
        popup.handleEvent(Event.GoToHome)
        val home = nextRoute()
        assertEquals("com.torlanix.MainActivity", home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        popup.handleEvent(Event.SelectRetailStore)
        assertEquals("back", nextRoute().getStringExtra("action"))

        popup.handleNavigation(NavigationAction.Redirect, null)
        assertNull(shadowOf(screen.application).nextStartedActivity)
        // The global handler is swapped for one that resolves every link to deep.Link and is then
        // put back, so the next redirect goes through the app's own handler to the web activity.
        val appHandler = DeepLinkRegistry.handler
        DeepLinkRegistry.handler = DeepLinkRegistry.Handler { RouteMetaFactory.create("deep.Link", null) }
        popup.handleNavigation(NavigationAction.Redirect, "/Pay/Order/4")
        assertEquals("deep.Link", nextRoute().component!!.className)
        DeepLinkRegistry.handler = appHandler
        popup.handleNavigation(NavigationAction.Redirect, "/Pay/Order/4")
        assertEquals(WebViewContentActivity::class.java.name, nextRoute().component!!.className)

        popup.handleEvent(Event.DismissPopup)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.isAdded)
    }

    @Test
    fun priceText() {
        val usd = CurrencyFormatter(Currency.getInstance("USD"))
        // The expected strings fit the amount times the third argument, rounded to the currency's
        // digits: 1234.5 × 0.0333 = 41.10885, which gives $41.11. JPY has no minor digits, so
        // 1234.5 becomes ¥1,235.
        assertEquals("USD $41.11", PriceText(usd, BigDecimal("1234.5"), BigDecimal("0.0333")).withCurrency()
            .apply { showSign = true }.toString())
        assertEquals("-$5.00", PriceText(usd, BigDecimal(-5), BigDecimal.ONE).apply { showSign = true }.toString())
        assertEquals("¥1,235", PriceText(CurrencyFormatter(Currency.getInstance("JPY")), BigDecimal("1234.5"), BigDecimal.ONE)
            .apply { showSign = true }.toString())
    }
}
