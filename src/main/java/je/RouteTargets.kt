package je

/** Names of screens that lie outside this code, reached as routes. */
object RouteTargets {
    const val main = "com.torlanix.MainActivity"
    const val shoppingCart = "com.torlanix.module.shoppingcart.ShoppingCartActivity"
    const val selectRetailStore = "com.torlanix.px.selectstore.SelectRetailStore"
}
