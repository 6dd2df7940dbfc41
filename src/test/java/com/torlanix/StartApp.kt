package com.torlanix

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.torlanix.web.WebViewContentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (see README): opens WebViewContentActivity on the fragment in -Dfragment, with
 * -Durl as its "url" argument, and prints the title, the URL the WebView loaded and the texts shown.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity::class.java)
            .putExtra(WebViewContentActivity.EXTRA_FRAGMENT, System.getProperty("fragment"))
            .putExtra(WebViewContentActivity.EXTRA_ARGS, System.getProperty("url")?.let { bundleOf("url" to it) })
        val activity = Robolectric.buildActivity(WebViewContentActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Title: ${activity.title}")
        println("URL: ${shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl}")
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("Text: ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
