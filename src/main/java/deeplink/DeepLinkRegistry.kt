package deeplink

import be.Destination

/** Holds the app's deep-link handler, which the app registers when it starts. */
object DeepLinkRegistry {
    fun interface Handler {
        /** The destination for the URL, or null when it is no deep link of the app. */
        fun resolve(url: String): Destination?
    }

    var handler: Handler? = null
}
