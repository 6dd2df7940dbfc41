/*
 * Navigation actions for retail stores, each paired with its string value.
 */
package com.torlanix.px

object RetailStoreNavigation {
    enum class Action(val value: String) {
        Back("back"),
    }
}
