package k3

import android.content.Context
import be.Destination
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import deeplink.DeepLinkRegistry
import navigation.WebPageNavigator
import web.BrowserLauncher
import web.UrlChecker

/**
 * Goes to the link that the dynamic link resolved to, for the destination that asked: a deep link of
 * the app first, then the app's web page for the shop's URLs, else the browser.
 */
class DynamicLinkSuccessListener(
    private val destination: Destination,
    private val context: Context
) : OnSuccessListener<PendingDynamicLinkData?> {
    override fun onSuccess(data: PendingDynamicLinkData?) {
        val link = data?.link?.toString()
            ?: return DynamicLinkFailureListener.onFailure(IllegalStateException("no link in ${destination.args}"))
        val route = DeepLinkRegistry.handler?.resolve(link)
        if (route != null) {
            route.navigate(context)
        } else if (UrlChecker.isInAppUrl(link, false)) {
            WebPageNavigator.open(context, link)
        } else {
            BrowserLauncher.openUrl(context, link, false)
        }
    }
}
