/*
 * Holds the reminder's state on the main looper: its visibility as live data, the chosen mode
 * saved through the repository, and at most one pending timeout. Saving a mode, starting a timer
 * and clearing the model each cancel the pending timeout, so an old timer never fires after a new
 * one starts.
 */
package reminder

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torlanix.px.tradesorder.ReminderMode

class ReminderViewModel(private val repository: ReminderRepository) : ViewModel() {
    private val handler = Handler(Looper.getMainLooper())
    private var timeout: Runnable? = null

    val reminderVisible = MutableLiveData<Boolean>()

    /** A new mode also ends the timer of the one before. */
    fun saveReminderMode(mode: ReminderMode) {
        stopTimer()
        repository.saveMode(mode)
    }

    fun setReminderVisible(visible: Boolean) {
        reminderVisible.value = visible
    }

    /** Runs onTimeout once the expanded reminder has shown for EXPANDED_MILLIS, unless stopped. */
    fun startTimer(onTimeout: () -> Unit) {
        stopTimer()
        // The runnable forgets itself before calling back, so a stopTimer inside onTimeout removes
        // nothing stale.
        timeout = Runnable { timeout = null; onTimeout() }.also { handler.postDelayed(it, EXPANDED_MILLIS) }
    }

    fun stopTimer() {
        timeout?.let(handler::removeCallbacks)
        timeout = null
    }

    override fun onCleared() = stopTimer()

    companion object {
        const val EXPANDED_MILLIS = 5000L
    }
}

class ReminderViewModelFactory(private val repository: ReminderRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ReminderViewModel(repository) as T
}
