/*
 * Checks the trades-order reminder controller on a Host activity that records its showReminder and
 * hideReminder calls. The controller is wired to an inflated binding, viewFrom "home" and the host
 * lifecycle at construction, so each test starts on a resumed activity. Tests switch modes,
 * advance the main looper's clock to let transitions and the auto-collapse timer run, and then
 * read the visible views and the mode saved in ReminderPreferences.
 */
package com.torlanix

import android.net.ConnectivityManager
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ReminderHost
import com.torlanix.px.tradesorder.ReminderMode
import com.torlanix.px.tradesorder.TradesOrderReminderController
import databinding.TradesOrderReminderBinding
import i3.ReminderPreferences
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import reminder.ReminderViewModel
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TradesOrderReminderTest {
    class Host : FragmentActivity(), ReminderHost {
        val calls = mutableListOf<String>()
        override fun showReminder() { calls += "show" }
        override fun hideReminder() { calls += "hide" }
    }

    private val screen = Robolectric.buildActivity(Host::class.java).setup()
    private val host = screen.get()
    private val binding = TradesOrderReminderBinding.inflate(host.layoutInflater).also { host.setContentView(it.root) }
    private val controller = TradesOrderReminderController(host, host).also {
        it.binding = binding
        it.viewFrom = "home"
        host.lifecycle.addObserver(it)
    }

    /**
     * Runs the main-looper tasks that fall due within millis; the tests take 300 ms as enough for
     * any transition to end.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Returns the visibility of the collapsed view and then of the expanded view.
     */
    private fun shown() = listOf(binding.collapsedView.isVisible, binding.expandedView.isVisible)

    private fun savedMode() = ReminderPreferences[host].mode

    @Test
    fun modesMoveBetweenTheViews() {
        controller.updateReminderMode(ReminderMode.Expand)
        idle(300)
        assertEquals(listOf(false, true), shown())
        assertEquals(0f, binding.expandedView.translationY)
        // After EXPANDED_MILLIS the expanded view collapses on its own and Collapse is saved.
        idle(ReminderViewModel.EXPANDED_MILLIS)
        assertEquals(listOf(true, false), shown())
        assertEquals("Collapse", savedMode())

        controller.updateReminderMode(ReminderMode.Expand)
        idle(300)
        assertEquals(listOf(false, true), shown())
        controller.updateReminderMode(ReminderMode.Collapse)
        idle(300)
        assertEquals(listOf(true, false), shown())

        // Dismiss hides both views at once without waiting, and a later Expand still shows the
        // reminder.
        controller.updateReminderMode(ReminderMode.Dismiss)
        assertEquals(listOf(false, false), shown())
        assertEquals("Dismiss", savedMode())
        controller.updateReminderMode(ReminderMode.Expand)
        idle(300)
        assertEquals(listOf(false, true), shown())

        // While the activity is paused the auto-collapse timer does not fire, so the view stays
        // expanded.
        screen.pause()
        idle(ReminderViewModel.EXPANDED_MILLIS)
        assertEquals(listOf(false, true), shown())
        // Across this pause and resume with no active network, the host receives one hide and then
        // one show, and no other calls.
        shadowOf(host.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        screen.resume()
        assertEquals(listOf("hide", "show"), host.calls)

        controller.trackOrderEvent("click")
        assertEquals("category=retail_store_delivery_trades_order label=null action=click viewFrom=home value=null extra=null",
            ShadowLog.getLogsForTag("AnalyticsTracker").single().msg)
    }

    @Test
    fun modeChangesWaitForTheRunningTransition() {
        // A mode change made while a transition runs is dropped: Expand right after Collapse
        // leaves Collapse saved, and Dismiss right after Expand leaves Expand saved.
        controller.updateReminderMode(ReminderMode.Collapse)
        controller.updateReminderMode(ReminderMode.Expand)
        assertEquals("Collapse", savedMode())
        idle(300)
        controller.updateReminderMode(ReminderMode.Collapse)
        assertEquals("Collapse", savedMode())
        controller.updateReminderMode(ReminderMode.Expand)
        controller.updateReminderMode(ReminderMode.Dismiss)
        assertEquals("Expand", savedMode())
        idle(300)
        controller.updateReminderMode(ReminderMode.Dismiss)
        assertEquals("Dismiss", savedMode())
        // After a Dismiss, a pause and resume leave reminderVisible false.
        val vm = ViewModelProvider(host)[ReminderViewModel::class.java]
        screen.pause().resume()
        assertEquals(false, vm.reminderVisible.value)
    }
}
