/*
 * Persists a reminder mode by its name in the reminder preferences.
 */
package reminder

import android.content.Context
import com.torlanix.px.tradesorder.ReminderMode
import i3.ReminderPreferences

class ReminderRepository(private val context: Context) {
    fun saveMode(mode: ReminderMode) {
        ReminderPreferences[context].mode = mode.name
    }
}
