/*
 * Lets code refer to the app's layout resource ids as LayoutIds.
 */
package app

typealias LayoutIds = com.torlanix.R.layout
