/*
 * Sets one cookie in the shared WebView cookie store for the URL, with its domain and path.
 */
package webview

import android.webkit.CookieManager

object WebViewBridge {
    @JvmStatic
    fun setCookie(url: String, name: String, value: String, domain: String, path: String) {
        CookieManager.getInstance().setCookie(url, "$name=$value; domain=$domain; path=$path")
    }
}
