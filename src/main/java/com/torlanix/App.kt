/*
 * Prepares process-wide state when the app starts: config, price formatting, the connectivity
 * checker and the deep-link handler that turns dynamic-link URLs into an FDLDestination.
 */
package com.torlanix

import android.app.Application
import android.net.Uri
import appconfig.AppConfig
import com.torlanix.base.router.FDLDestination
import com.torlanix.nineyirouter.routeargs.argsgen.FDLDestinationArgs
import deeplink.DeepLinkRegistry
import network.ConnectivityChecker
import price.CurrencySetting
import price.PriceFormatHelper

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must run first, because the price setting reads resources separately and the handler
        // reads AppConfig.dynamicLinkHost.
        AppConfig.load(resources)
        // currency_rate is parsed with toBigDecimal, so a non-numeric value throws
        // NumberFormatException and startup fails.
        PriceFormatHelper.init(CurrencySetting(getString(R.string.currency_code), getString(R.string.currency_rate).toBigDecimal()))
        ConnectivityChecker.init(this)
        // Dynamic links are resolved by FDLDestination; every other URL is left to the caller.
        DeepLinkRegistry.handler = DeepLinkRegistry.Handler { url ->
            if (Uri.parse(url).host == AppConfig.dynamicLinkHost) {
                // The whole URL is passed on, not only its path.
                FDLDestination().apply { args = FDLDestinationArgs(url).toBundle() }
            } else {
                null
            }
        }
    }
}
