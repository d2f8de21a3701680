/* Stand-in for androidx.datastore's preferences (an Android library that is not served): typed keys over a
   map, kept in a file by PreferenceDataStore. */
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore

abstract class Preferences internal constructor() {
    /** A named key of values of type T. */
    class Key<T> internal constructor(val name: String) {
        override fun equals(other: Any?) = other is Key<*> && other.name == name
        override fun hashCode() = name.hashCode()
        override fun toString() = name
    }

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences() = MutablePreferences(asMap().toMutableMap())
}

class MutablePreferences internal constructor(private val values: MutableMap<Preferences.Key<*>, Any> = mutableMapOf()) : Preferences() {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Preferences.Key<T>): T? = values[key] as T?

    override fun asMap(): Map<Preferences.Key<*>, Any> = values.toMap()

    operator fun <T : Any> set(key: Preferences.Key<T>, value: T) {
        values[key] = value
    }

    fun <T> remove(key: Preferences.Key<T>): T? = get(key).also { values.remove(key) }
}

fun emptyPreferences(): Preferences = MutablePreferences()

fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = Preferences.Key(name)

fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)

/** Changes the preferences in one transaction and stores them. */
suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { it.toMutablePreferences().apply { transform(this) } }
