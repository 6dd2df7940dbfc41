package reminder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isGone
import com.torlanix.px.tradesorder.TradesOrderReminderController

/** Once the collapsed reminder has faded out, hides it and goes on to next. */
internal class ReminderAnimatorListener(
    private val controller: TradesOrderReminderController,
    private val next: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        controller.binding.collapsedView.isGone = true
        next()
    }
}
