/*
 * Produces an args object on first read by calling its class's static fromBundle reflectively on
 * the supplied Bundle, then caches it for later reads.
 */
package ie

import android.os.Bundle
import kotlin.reflect.KClass

class NavArgsLazy<T : NavArgs>(
    private val navArgsClass: KClass<T>,
    private val argumentProducer: () -> Bundle
) : Lazy<T> {
    private var cached: T? = null

    override val value: T
        get() = cached ?: navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            .invoke(null, argumentProducer())
            .let { navArgsClass.java.cast(it)!! }
            .also { cached = it }

    override fun isInitialized() = cached != null
}
