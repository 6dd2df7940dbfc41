package com.torlanix.px.tradesorder

/** How the trades-order reminder shows: a collapsed tab, the expanded card, or not at all. */
enum class ReminderMode {
    Collapse,
    Expand,
    Dismiss,
}
