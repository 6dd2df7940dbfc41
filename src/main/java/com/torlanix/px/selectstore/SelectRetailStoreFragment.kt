package com.torlanix.px.selectstore

/** The store selection screen lies outside this code; its route takes one of these modes. */
object SelectRetailStoreFragment {
    enum class Mode {
        Pickup;

        companion object {
            fun getDefault() = Pickup
        }
    }
}
