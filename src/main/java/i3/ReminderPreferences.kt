package i3

import android.content.Context
import com.torlanix.px.tradesorder.ReminderMode

/** The trades-order reminder settings: the mode last chosen; dismissed turns reminders off. */
class ReminderPreferences private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("trades_order_reminder", Context.MODE_PRIVATE)

    var mode: String?
        get() = prefs.getString("mode", null)
        set(value) = prefs.edit().putString("mode", value).apply()

    fun isEnabled() = mode != ReminderMode.Dismiss.name

    companion object {
        operator fun get(context: Context) = ReminderPreferences(context)
    }
}
