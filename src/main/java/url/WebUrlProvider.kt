/*
 * Builds https URLs on the configured server host, including the shop's question page.
 */
package url

import appconfig.AppConfig

object WebUrlProvider {
    @JvmStatic
    fun getBaseUrl() = "https://${AppConfig.serverHost()}/"

    @JvmStatic
    fun getQuestionUrl() = "${getBaseUrl()}Question?shopId=${AppConfig.shopId()}"
}
