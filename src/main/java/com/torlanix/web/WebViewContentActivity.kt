package com.torlanix.web

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** Shows the fragment named in its intent, with the arguments given there. */
class WebViewContentActivity : FragmentActivity() {
    private var showBack = true
    private var showTitle = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    /** Whether the action bar shows the up arrow and the title; refreshToolbar applies it. */
    fun configureToolbar(showBack: Boolean, showTitle: Boolean) {
        this.showBack = showBack
        this.showTitle = showTitle
    }

    fun refreshToolbar() {
        actionBar?.setDisplayHomeAsUpEnabled(showBack)
        actionBar?.setDisplayShowTitleEnabled(showTitle)
    }

    companion object {
        const val EXTRA_FRAGMENT = "fragment"
        const val EXTRA_ARGS = "args"
    }
}
