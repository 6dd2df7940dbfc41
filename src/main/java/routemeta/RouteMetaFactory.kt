package routemeta

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import be.Destination

/** A route to a screen by its name; navigate starts an Intent for it that carries the args. */
class RouteMeta(val target: String, bundle: Bundle?) : Destination() {
    private var intentConfig: (Intent) -> Unit = {}

    init {
        bundle?.let { args = it }
    }

    fun configureIntent(config: (Intent) -> Unit) {
        intentConfig = config
    }

    override fun navigate(context: Context) = navigate(context, null)

    fun navigate(context: Context, options: Bundle?) {
        val intent = Intent().setClassName(context, target).putExtras(args)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentConfig(intent)
        context.startActivity(intent, options)
    }
}

object RouteMetaFactory {
    fun create(name: String, bundle: Bundle?) = RouteMeta(name, bundle)
}
