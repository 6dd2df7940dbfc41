package runnables

import androidx.core.view.isGone
import com.torlanix.px.tradesorder.TradesOrderReminderController

/** Hides the expanded reminder, then goes on to next, which shows the collapsed one. */
internal class CollapseRunnable(
    private val controller: TradesOrderReminderController,
    private val next: () -> Unit
) : Runnable {
    override fun run() {
        controller.binding.expandedView.isGone = true
        next()
    }
}
