/*
 * The three states a reminder can take: collapsed, expanded or dismissed.
 */
package com.torlanix.px.tradesorder

enum class ReminderMode {
    Collapse,
    Expand,
    Dismiss,
}
