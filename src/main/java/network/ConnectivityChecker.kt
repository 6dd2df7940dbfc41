/*
 * Reports whether the active network is connected, using the application context stored by init,
 * which must run before isConnected or it throws.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityChecker {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @Suppress("DEPRECATION")
    fun isConnected() = context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo?.isConnected == true
}
