/*
 * Implements KeyValueStorage over a SharedPreferences instance that a subclass must assign to
 * shared before any call; reading it earlier throws UninitializedPropertyAccessException. Reads
 * pass the caller's default straight to the matching SharedPreferences getter. Each write opens a
 * fresh editor, makes one change and applies it through the companion edit extension.
 */
package app.prefs

import android.content.SharedPreferences

abstract class BasePreferences : KeyValueStorage {

    lateinit var shared: SharedPreferences

    override fun getStoredString(key: String, default: String?): String? {
        return shared.getString(key, default)
    }

    override fun contains(key: String): Boolean {
        return shared.contains(key)
    }

    override fun getAll(): Map<String, *> {
        return shared.all
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return shared.getBoolean(key, default)
    }

    override fun getInt(key: String, default: Int): Int {
        return shared.getInt(key, default)
    }

    override fun getLong(key: String, default: Long): Long {
        return shared.getLong(key, default)
    }

    override fun getString(key: String, defaultValue: String): String {
        // Maps a null platform result to an empty string so the declared return type stays
        // non-null.
        return shared.getString(key, defaultValue) ?: ""
    }

    override fun putBoolean(key: String, value: Boolean) {
        // edit with a lambda resolves to the companion extension, because SharedPreferences.edit
        // itself takes no arguments.
        shared.apply {
            edit { putBoolean(key, value) }
        }
    }

    override fun putInt(key: String, value: Int) {
        shared.apply {
            edit { putInt(key, value) }
        }
    }

    override fun putLong(key: String, value: Long) {
        shared.apply {
            edit { putLong(key, value) }
        }
    }

    override fun putString(key: String, value: String?) {
        shared.apply {
            // A null value is treated by SharedPreferences the same as removing the key.
            edit { putString(key, value) }
        }
    }

    override fun remove(key: String) {
        shared.apply {
            edit { remove(key) }
        }
    }

    companion object {
        // Runs the given changes on a new editor and applies them asynchronously.
        fun SharedPreferences.edit(
            func: SharedPreferences.Editor.() -> SharedPreferences.Editor
        ) {
            edit().func().apply()
        }
    }
}
