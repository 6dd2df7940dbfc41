package o3

import android.view.View

object ViewFinder {
    /** Looks the view up on first use, so the layout must be inflated by then. */
    fun <T : View> findLazy(parent: View, id: Int): Lazy<T> = lazy { parent.findViewById<T>(id) }
}
