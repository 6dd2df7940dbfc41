/*
 * A navigation target that carries its arguments in a Bundle, which navArgs reads lazily as the
 * typed NavArgs class T.
 */
package be

import android.content.Context
import android.os.Bundle
import ie.NavArgs
import ie.NavArgsLazy

abstract class Destination {
    var args: Bundle = Bundle()

    abstract fun navigate(context: Context)

    inline fun <reified T : NavArgs> navArgs(): Lazy<T> = NavArgsLazy(T::class) { args }
}
