/*
 * Opens WebViewContentActivity with a fragment class name and optional arguments, then checks the
 * URL the WebView loaded, the title, the controls and what the WebView client does with given
 * URLs. Routes are read by popping the application's started intents, so each nextRoute() call
 * consumes one intent and returns null when none is left. The last test resolves dynamic links
 * through the registered DeepLinkRegistry handler.
 */
package com.torlanix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.torlanix.base.router.args.QuickCheckoutWebFragmentArgs
import com.torlanix.module.shoppingcart.ui.quickcheckout.QuickCheckoutWebFragment
import com.torlanix.web.OpenShopWebPageFragment
import com.torlanix.web.QuestionFragment
import com.torlanix.web.WebViewContentActivity
import deeplink.DeepLinkRegistry
import i3.ReminderPreferences
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import url.WebUrlProvider

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Sets up the activity and idles the main looper, so that the fragment is attached and its
     * first load issued before the activity is returned.
     */
    private fun open(fragment: Class<*>, args: android.os.Bundle? = null): WebViewContentActivity {
        val intent = Intent(app, WebViewContentActivity::class.java)
            .putExtra(WebViewContentActivity.EXTRA_FRAGMENT, fragment.name)
            .putExtra(WebViewContentActivity.EXTRA_ARGS, args)
        return Robolectric.buildActivity(WebViewContentActivity::class.java, intent).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun WebViewContentActivity.webView() = findViewById<WebView>(R.id.web_view)

    private fun nextRoute(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun openShopPageHidesControlsAndSetsTheHeaderCookie() {
        val page = open(OpenShopWebPageFragment::class.java)
        assertEquals("https://openshop.example/act/openshop/intro.html#form", shadowOf(page.webView()).lastLoadedUrl)
        assertEquals(View.GONE, page.findViewById<View>(R.id.web_controls).visibility)
        assertTrue(CookieManager.getInstance().getCookie(WebUrlProvider.getBaseUrl()).contains("isDisplayHeader=true"))
    }

    @Test
    fun questionPageShowsItsTitleAndControls() {
        val page = open(QuestionFragment::class.java)
        assertEquals("https://shop.example/Question?shopId=8", shadowOf(page.webView()).lastLoadedUrl)
        assertEquals("Questions", page.title)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.web_controls).visibility)
    }

    @Test
    fun quickCheckoutHandlesCartUrlsAndPaymentFinish() {
        val page = open(QuickCheckoutWebFragment::class.java, QuickCheckoutWebFragmentArgs("https://shop.example/Checkout").toBundle())
        val webView = page.webView()
        assertEquals("https://shop.example/Checkout", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient

        // A cart URL on the shop host is taken over: the cart opens with previewType in lower case
        // and the page finishes.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.example/ShoppingCart?previewType=Delivery"))
        assertEquals("delivery", nextRoute()!!.getStringExtra("previewType"))
        assertTrue(page.isFinishing)
        // With the reminder saved as Dismiss, the same URL opens the cart without previewType.
        ReminderPreferences[app].mode = "Dismiss"
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.example/ShoppingCart?previewType=Delivery"))
        assertNull(nextRoute()!!.getStringExtra("previewType"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://shop.example/ShoppingCart"))
        assertEquals("com.torlanix.module.shoppingcart.ShoppingCartActivity", nextRoute()!!.component!!.className)
        // A URL on another host returns false, which leaves the load to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://other.example/ShoppingCart"))

        // When a Pay/Finish page starts, a toast is shown and the order is reported once to
        // PaymentTracker.
        client.onPageStarted(webView, "https://shop.example/Pay/Finish?orderCode=9", null)
        assertEquals("Payment finished", ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowLog.getLogsForTag("PaymentTracker").size)
    }

    @Test
    fun quickCheckoutOpenedOnTheCartGoesStraightThere() {
        val page = open(QuickCheckoutWebFragment::class.java, QuickCheckoutWebFragmentArgs("https://shop.example/ShoppingCart").toBundle())
        // Given the cart URL up front, the fragment routes away without loading anything and the
        // activity finishes.
        assertNull(shadowOf(page.webView()).lastLoadedUrl)
        assertTrue(page.isFinishing)
    }

    @Test
    fun dynamicLinksResolveToTheirTargetOrReportFailure() {
        // A plain shop URL is not a dynamic link, so it resolves to null.
        val handler = DeepLinkRegistry.handler!!
        assertNull(handler.resolve("https://shop.example/product/7"))
        // A long link carries its target in the link parameter, and a shop target opens the web
        // activity with that URL as its url argument. Bundles have no value equality, so their
        // strings are compared.
        handler.resolve("https://link.shop.example/?link=https%3A%2F%2Fshop.example%2Fproduct%2F7")!!.navigate(app)
        // The lookup completes through task callbacks run on the main thread, so the looper is
        // idled before the route is read.
        shadowOf(Looper.getMainLooper()).idle()
        val page = nextRoute()!!
        assertEquals(WebViewContentActivity::class.java.name, page.component!!.className)
        assertEquals(bundleOf("url" to "https://shop.example/product/7").toString(),
            page.getBundleExtra(WebViewContentActivity.EXTRA_ARGS).toString())

        // A target on another host is handed to the system as an ACTION_VIEW intent.
        handler.resolve("https://link.shop.example/?link=https%3A%2F%2Felsewhere.example%2F")!!.navigate(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, nextRoute()!!.action)

        // A short link has no link parameter, so the lookup fails: nothing starts and one
        // DynamicLink log entry is written.
        handler.resolve("https://link.shop.example/x7Yz")!!.navigate(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(nextRoute())
        assertEquals(1, ShadowLog.getLogsForTag("DynamicLink").size)
    }
}
