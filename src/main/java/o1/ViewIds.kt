/*
 * Lets this package refer to the app's view id resources as ViewIds.
 */
package o1

typealias ViewIds = com.torlanix.R.id
