/*
 * Makes a route to a named screen, passing the args' toBundle output, or no Bundle when args are
 * null.
 */
package router

import ie.NavArgs
import routemeta.RouteMeta
import routemeta.RouteMetaFactory

object Router {
    fun route(target: String, args: NavArgs?): RouteMeta = RouteMetaFactory.create(target, args?.toBundle())
}
