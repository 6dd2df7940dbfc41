/*
 * Lets this package refer to the app's colour resources as ColorIds.
 */
package o1

typealias ColorIds = com.torlanix.R.color
