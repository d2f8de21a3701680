package app.util

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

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

/** Wraps [value] in a [PersistentList]. */
inline fun Any.wrapTyped(): PersistentList<Any> = persistentListOf(this)

/** Returns [value] as a list. */
inline fun <T> wrapAsList(value: T) = listOf(value)
