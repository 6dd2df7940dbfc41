/*
 * Moves a reminder banner in an activity between expanded, collapsed and dismissed states, and
 * saves each requested mode through a lazily created ReminderViewModel scoped to the activity.
 * updateReminderMode is the entry point: it sets isTransitioning to reject overlapping requests,
 * then either returns early or fades views and posts runnables on expandedView that call back into
 * this controller. The flag is cleared when the collapsed fade-in ends, when showExpandView runs,
 * or at once on Dismiss. As a lifecycle observer it tracks isResumed, stops the view model timer
 * on pause, and on resume shows or hides the reminder depending on connectivity. binding and
 * viewFrom are lateinit and must be set before updateReminderMode or trackOrderEvent is called.
 */
package com.torlanix.px.tradesorder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.AppResources
import app.ReminderHost
import databinding.TradesOrderReminderBinding
import network.ConnectivityChecker
import reminder.ReminderAnimatorListener
import reminder.ReminderRepository
import reminder.ReminderRunnable
import reminder.ReminderViewModel
import reminder.ReminderViewModelFactory
import runnables.CollapseRunnable

internal class TradesOrderReminderController(
    private val activity: FragmentActivity,
    private val lifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * Created on the first getViewModel call; a ViewModelProvider keyed on the activity returns
     * the same instance for that activity across configuration changes.
     */
    private val viewModelLazy: Lazy<ReminderViewModel> = lazy {
        ViewModelProvider(activity, ReminderViewModelFactory(ReminderRepository(activity))).get(
            ReminderViewModel::class.java
        )
    }

    lateinit var binding: TradesOrderReminderBinding

    /**
     * Set true in onResume and false in onPause.
     */
    var isResumed: Boolean = false
    /**
     * Every path that starts a transition must clear this flag, or all later mode changes are
     * silently ignored.
     */
    private var isTransitioning = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var viewFrom: String

    fun getViewModel() = viewModelLazy.value

    /**
     * The event category is a localized string resource; action and viewFrom are the only other
     * fields set, and the remaining three are null.
     */
    fun trackOrderEvent(action: String) {
        AnalyticsTracker.getInstance().trackEvent(
            activity.getString(AppResources.fa_retail_store_delivery_trades_order),
            null,
            action,
            viewFrom,
            null,
            null,
        )
    }

    fun updateReminderMode(mode: ReminderMode) {
        // A call made while a transition is running is dropped, and its mode is not saved, because
        // saving happens after this check.
        if (isTransitioning) {
            return
        }
        isTransitioning = true
        // The mode is saved even when the matching view is already visible and the method returns
        // below.
        getViewModel().saveReminderMode(mode)
        when (mode) {
            ReminderMode.Collapse -> {
                // When already collapsed, the flag is cleared and the animation is skipped.
                if (binding.collapsedView.isVisible) {
                    isTransitioning = false
                    return
                }
                when {
                    // When expanded, collapsing is deferred to a posted CollapseRunnable that is
                    // handed showCollapseView; when neither view is visible, the fade-in starts
                    // right away.
                    binding.expandedView.isVisible -> binding.expandedView.post(
                        CollapseRunnable(this, this::showCollapseView)
                    )
                    else -> showCollapseView()
                }
            }

            ReminderMode.Expand -> {
                if (binding.expandedView.isVisible) {
                    isTransitioning = false
                    return
                }
                when {
                    binding.collapsedView.isVisible -> {
                        // Fades collapsedView from its current alpha to 0 over 150 ms; the
                        // listener is given showExpandView, so expansion follows the fade-out.
                        val fadeOutAnimator = ObjectAnimator.ofFloat(binding.collapsedView, View.ALPHA, 0f).apply {
                            interpolator = LinearInterpolator()
                            duration = 150L
                            addListener(ReminderAnimatorListener(this@TradesOrderReminderController, this@TradesOrderReminderController::showExpandView))
                        }
                        fadeOutAnimator.start()
                    }

                    else -> showExpandView()
                }
            }

            ReminderMode.Dismiss -> {
                // Dismiss has no animation, so the flag is cleared first; the ReminderRunnable
                // with 0 is posted only if expandedView was showing, and it runs after both views
                // have been set gone below.
                isTransitioning = false
                if (binding.expandedView.isVisible) {
                    binding.expandedView.post(ReminderRunnable(this, 0))
                }
                binding.expandedView.isGone = true
                binding.collapsedView.isGone = true
            }
        }
    }

    private fun showCollapseView() {
        // Starts from alpha 0, so the view fades in even when an earlier fade-out left it at 0; it
        // becomes visible only in onAnimationStart, while its alpha is still 0.
        val fadeInAnimator = ObjectAnimator.ofFloat(binding.collapsedView, View.ALPHA, 0f, 1f).apply {
            duration = 150L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {
                    binding.collapsedView.isVisible = true
                }
            })
            // This second listener clears isTransitioning only when the animation ends, which lets
            // the next updateReminderMode call proceed.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    isTransitioning = false
                }

                override fun onAnimationCancel(animator: Animator) {}
            })
        }
        fadeInAnimator.start()

    }

    private fun showExpandView() {
        // The Expand path ends here, whichever step is posted.
        isTransitioning = false
        // Only a gone view with no vertical offset takes the first branch: it is made invisible,
        // so it takes part in layout but is not drawn, before the ReminderRunnable with 1 is
        // posted. Any other state posts the step with 2 instead.
        if (binding.expandedView.isGone && binding.expandedView.translationY == 0f) {
            binding.expandedView.isInvisible = true
            binding.expandedView.post(
                ReminderRunnable(
                    this,
                    1
                )
            )
        } else {
            scheduleReminderHide()
        }
    }

    private fun scheduleReminderHide() {
        binding.expandedView.post(ReminderRunnable(this, 2))
    }
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isResumed = false
        // The view model timer is stopped while the activity is paused.
        getViewModel().stopTimer()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        // When connected, false is passed to the view model and the host is told to hide the
        // reminder; when offline, the host is asked to show it. Each host call is skipped if the
        // activity is not a ReminderHost.
        if (ConnectivityChecker.isConnected()) {
            getViewModel().setReminderVisible(false)
            notifyActivityHidden()
        } else {
            if (activity is ReminderHost) {
                activity.showReminder()
            }
        }
    }

    private fun notifyActivityHidden() {
        if (activity is ReminderHost) {
            activity.hideReminder()
        }
    }
}
