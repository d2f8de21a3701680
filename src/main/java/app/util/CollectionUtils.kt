package app.util

import fq.r_2
import ot.e_2

/** Returns a new map containing only the key-value pairs of [this] where the value is not null. */
fun Map<*, *>.filterNonNullValues(): Map<Any?, Any?> {
    // LinkedHashMap keeps the source iteration order. A null key is kept when its value is
    // non-null.
    val result = LinkedHashMap<Any?, Any?>()
    for ((key, value) in this) {
        if (value != null) result[key] = value
    }
    return result
}

/** Wraps [value] in an [e_2]. */
inline fun wrapTyped(value: Any?): e_2 = ot.a_2.b(value)

/** Returns [value] as a list. */
inline fun wrapAsList(value: Any?) = r_2.e(value)
