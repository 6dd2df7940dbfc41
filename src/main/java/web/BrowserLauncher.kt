/*
 * Starts a view intent for the URL with the new-task flag, wrapped in a chooser with no title when
 * asked.
 */
package web

import android.content.Context
import android.content.Intent
import android.net.Uri

object BrowserLauncher {
    fun openUrl(context: Context, url: String, withChooser: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(if (withChooser) Intent.createChooser(intent, null) else intent)
    }
}
