/*
 * Reads the server host, shop id, shop domain, dynamic link host and API base URL from resources
 * into one process-wide object. App.onCreate calls load first, and reading any lateinit value
 * before load throws UninitializedPropertyAccessException.
 */
package appconfig

import android.content.res.Resources
import com.torlanix.R

/** The app's settings from res/values/config.xml, loaded when the app starts. */
object AppConfig {
    private lateinit var serverHost: String
    private var shopId = 0
    lateinit var dynamicLinkHost: String
        private set
    lateinit var apiBaseUrl: String

    fun load(res: Resources) {
        serverHost = res.getString(R.string.server_host)
        shopId = res.getInteger(R.integer.shop_id)
        ShopInfo.domain = res.getString(R.string.shop_domain)
        dynamicLinkHost = res.getString(R.string.dynamic_link_host)
        apiBaseUrl = res.getString(R.string.api_base_url)
    }

    fun serverHost() = serverHost

    fun shopId() = shopId

    object ShopInfo {
        /**
         * Gives Java callers a static getter and setter for domain.
         */
        @JvmStatic
        lateinit var domain: String
    }
}
