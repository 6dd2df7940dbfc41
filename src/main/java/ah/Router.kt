/*
 * Lets code refer to router.Router under the name ah.Router.
 */
package ah

typealias Router = router.Router
