package web

import android.net.Uri
import appconfig.AppConfig

object UrlChecker {
    /** A URL of the shop's server host, or, when asked, of any host under the shop's domain. */
    fun isInAppUrl(url: String, includeSubdomains: Boolean): Boolean {
        val host = Uri.parse(url).host ?: return false
        return host == AppConfig.serverHost() ||
            includeSubdomains && host.endsWith("." + AppConfig.ShopInfo.domain)
    }
}
