/*
 * Hooks the view up to the nearest lifecycle owner in its view tree on attach and unhooks it on
 * detach, so a subclass's DefaultLifecycleObserver callbacks run only while it is attached.
 */
package com.torlanix.base.mvvm.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner

/** A LinearLayout that observes its host's lifecycle while it is attached. */
open class LifecycleLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), DefaultLifecycleObserver {
    private var lifecycle: Lifecycle? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When no owner is found, lifecycle stays null and no callbacks arrive. addObserver
        // replays events up to the current state, so a view attached to a started host still gets
        // onCreate.
        lifecycle = findViewTreeLifecycleOwner()?.lifecycle?.also { it.addObserver(this) }
    }

    override fun onDetachedFromWindow() {
        lifecycle?.removeObserver(this)
        // Cleared so that a later attach looks the owner up again instead of reusing the old one.
        lifecycle = null
        super.onDetachedFromWindow()
    }
}
