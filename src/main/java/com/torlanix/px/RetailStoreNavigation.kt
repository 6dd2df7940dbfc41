package com.torlanix.px

object RetailStoreNavigation {
    /** What the store selection screen does once a store is chosen. */
    enum class Action(val value: String) {
        Back("back"),
    }
}
