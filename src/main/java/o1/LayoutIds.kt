/*
 * Lets this package refer to the app's layout resources as LayoutIds.
 */
package o1

typealias LayoutIds = com.torlanix.R.layout
