/*
 * Lets code refer to the app's string resource ids as AppResources.
 */
package app

typealias AppResources = com.torlanix.R.string
