package app.util

import fq.r_2
import ot.e_2

/** Returns a new map containing only the key-value pairs of [this] where the value is not null. */
fun <K, V : Any> Map<K, V?>.filterNonNullValues(): Map<K, V> {
    // LinkedHashMap keeps the source iteration order. A null key is kept when its value is
    // non-null.
    val result = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) result[key] = value
    }
    return result
}

/** Wraps [value] in an [e_2]. */
inline fun Any.wrapTyped(): e_2 = ot.a_2.b(this)

/** Returns [value] as a list. */
inline fun <T> wrapAsList(value: T) = r_2.e(value)
