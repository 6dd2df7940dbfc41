/*
 * Opens a URL inside the app by building a route to the web-view activity, whose extras name the
 * fragment with controls and pass the URL as its args; a null context opens nothing.
 */
package navigation

import android.content.Context
import androidx.core.os.bundleOf
import com.torlanix.web.WebViewContentActivity
import com.torlanix.web.WebViewWithControlsFragment
import routemeta.RouteMetaFactory

object WebPageNavigator {
    fun open(context: Context?, url: String) {
        val args = bundleOf(
            WebViewContentActivity.EXTRA_FRAGMENT to WebViewWithControlsFragment::class.java.name,
            WebViewContentActivity.EXTRA_ARGS to bundleOf("url" to url),
        )
        context?.let { RouteMetaFactory.create(WebViewContentActivity::class.java.name, args).navigate(it) }
    }
}
