/*
 * Shows a checkout page in a web view and hands any URL that CheckoutService can resolve to the
 * handler it returns, instead of letting the web view load it. onCreate takes the start URL from
 * the navigation args and hides the host's bottom navigation bar. The inner client passes every
 * navigation through tryHandleUrl, and when a page under /Pay/Finish starts loading it shows
 * PaymentFinishHelper and records the finish. onResume retries the start URL while pendingUrlCheck
 * is set. Both checkout callbacks route to the shopping cart and then finish the host activity.
 */
package com.torlanix.module.shoppingcart.ui.quickcheckout

import ah.Router
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.torlanix.base.router.args.QuickCheckoutWebFragmentArgs
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import com.torlanix.views.NyBottomNavigationView
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment
import i3.PaymentFinishHelper
import i3.ReminderPreferences
import ie.NavArgsLazy
import m2.PaymentTracker
import o1.ViewIds
import o3.containsPath
import sd.CheckoutService
import je.RouteTargets
import cc.CheckoutCallbacks

class QuickCheckoutWebFragment : WebViewWithControlsFragment(), CheckoutCallbacks {

    private val args by NavArgsLazy(QuickCheckoutWebFragmentArgs::class) { requireArguments() }

    private val service by lazy { CheckoutService() }

    override fun createWebViewClient(): WebViewClient =
        QuickCheckoutWebViewClient()

    override fun onUrlLoaded(url: String?) = Unit

    override fun onCheckoutRefresh() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the URL is already set when the base class's onCreate
        // runs.
        url = args.url

        // The safe call makes this a no-op when the host activity has no view with this id.
        requireActivity().findViewById<NyBottomNavigationView>(ViewIds.bottom_navigation_view)
            ?.visibility = View.GONE

        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        (context as? WebViewContentActivity)?.let {
            it.configureToolbar(false, true)
            it.refreshToolbar()
        }
    }

    override fun onResume() {
        // The flag stays set until tryHandleUrl succeeds, so the start URL is tried again on each
        // resume; if the service resolves no handler, the result is false and the flag stays true.
        if (pendingUrlCheck) {
            prepareLoad()
            val webView = currentWebView
            // With no current web view the flag is left as it was.
            if (webView != null) {
                pendingUrlCheck = !tryHandleUrl(webView, args.url)
            }
        }

        super.onResume()
    }

    /**
     * Returns true only when a handler is resolved and its handle call finishes without throwing;
     * no handler or any Exception gives false, which lets callers fall back to default loading.
     */
    private fun tryHandleUrl(webView: WebView, url: String): Boolean {
        val urlHandler = service.resolve(this, url, null) ?: return false

        return try {
            urlHandler.handle(activity, this, webView, url)
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun navigateToShoppingCart() {
        Router.route(RouteTargets.shoppingCart, ShoppingCartActivityArgs(null))
            .navigate(requireContext(), null)
        requireActivity().finish()
    }

    override fun handleCheckoutUrl(url: String) {
        // Because the URL is lowercased, the case-sensitive getQueryParameter lookup uses
        // "previewtype"; "?previewType=A" yields "a", so the value arrives lowercased too.
        val lowerCaseUrl = url.lowercase()
        val uri = Uri.parse(lowerCaseUrl)
        val query = uri.query.orEmpty()

        // previewType is passed on only when reminders are enabled; otherwise the cart opens with
        // null, as in navigateToShoppingCart.
        val previewType = if (ReminderPreferences[requireContext()].isEnabled()) {
            if (query.contains("previewType", ignoreCase = true)) {
                uri.getQueryParameter("previewtype")
            } else {
                null
            }
        } else {
            null
        }

        Router.route(
            RouteTargets.shoppingCart,
            ShoppingCartActivityArgs(previewType)
        )
            .navigate(requireContext(), null)
        requireActivity().finish()
    }

    private inner class QuickCheckoutWebViewClient : ControlsWebViewClient() {

        override fun onPageStarted(view: WebView, url: String, icon: Bitmap?) {
            super.onPageStarted(view, url, icon)
            // This runs on every page start, so each load or reload of a matching URL shows the
            // helper again and tracks the finish again.
            if (url.containsPath("/Pay/Finish")) {
                PaymentFinishHelper(requireContext()).show()
                PaymentTracker.shared.trackFinish(null)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            onPageLoaded()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String,
        ): Boolean {
            // 能由 service 處理的 URL 直接攔截
            if (tryHandleUrl(view, url)) {
                return true
            }
            // 其他 URL，依照預設行為處理
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
