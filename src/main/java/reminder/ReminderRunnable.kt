package reminder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torlanix.px.tradesorder.ReminderMode
import com.torlanix.px.tradesorder.TradesOrderReminderController

/**
 * A step on the expanded reminder, run after layout: 0 puts it back in place after a dismiss, 1
 * slides it in and starts the view model's timer, which collapses it, and 2 hides it.
 */
internal class ReminderRunnable(
    private val controller: TradesOrderReminderController,
    private val step: Int
) : Runnable {
    override fun run() {
        val view = controller.binding.expandedView
        when (step) {
            0 -> {
                view.animate().cancel()
                view.translationY = 0f
            }
            1 -> {
                view.translationY = -view.height.toFloat()
                view.isVisible = true
                view.animate().translationY(0f).start()
                controller.getViewModel().startTimer { controller.updateReminderMode(ReminderMode.Collapse) }
            }
            else -> view.isGone = true
        }
    }
}
