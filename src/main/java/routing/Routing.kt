/*
 * Router shortcuts for the main and shopping-cart screens, each routing to its fixed target name
 * with typed args.
 */
package routing

import com.torlanix.base.router.args.MainActivityArgs
import com.torlanix.base.router.args.ShoppingCartActivityArgs
import je.RouteTargets
import router.Router

fun Router.toMainActivity(args: MainActivityArgs) = route(RouteTargets.main, args)

fun Router.toShoppingCartActivity(args: ShoppingCartActivityArgs) = route(RouteTargets.shoppingCart, args)
