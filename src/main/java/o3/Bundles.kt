package o3

import android.os.Bundle
import androidx.core.os.bundleOf

/** Puts any value that a Bundle holds (null too) under the key; the type only fixes T. */
fun <T> Bundle.put(type: Class<T>, value: T?, key: String) = putAll(bundleOf(key to value))

/** The value under the key, or null when the key is missing or holds null. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.getAs(type: Class<T>, key: String): T? = get(key) as T?

fun <T> Bundle.getOrNull(type: Class<T>, key: String): T? = getAs(type, key)

/** A required value: throws IllegalArgumentException when it is missing or null. */
fun <T> Bundle.get(type: Class<T>, key: String): T =
    getAs(type, key) ?: throw IllegalArgumentException("required argument $key is missing")
