package app.util

/** The map without its null values, keeping its key and value types. */
@Suppress("UNCHECKED_CAST")
fun <K, V : Any> Map<K, V?>.filterNonNullValues(): Map<K, V> = filterValues { it != null } as Map<K, V>

/** [value] as a list of one. */
fun <T> wrapAsList(value: T): List<T> = listOf(value)
