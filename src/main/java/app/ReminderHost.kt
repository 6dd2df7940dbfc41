/*
 * A host that can show and hide a reminder when asked.
 */
package app

interface ReminderHost {
    fun showReminder()

    fun hideReminder()
}
