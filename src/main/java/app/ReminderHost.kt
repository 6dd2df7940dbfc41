package app

/** An activity that hosts the trades-order reminder. */
interface ReminderHost {
    fun showReminder()

    fun hideReminder()
}
