/*
 * Base class for moving stored preferences from one KeyValueStorage to another. copyPreferences
 * writes each entry into the new store by its type and then clears the old one. Strings for the
 * token expiration key and watch-position keys are parsed into numbers, and values of other types
 * are skipped.
 */
package app.migration

import config.SecureStoreKey
import config.WatchedCacheKeys
import app.prefs.KeyValueStorage

abstract class StorageMigrator {

    abstract fun migrate(): Boolean

    /**
     * Copies every entry of [old] into [new] and returns the result of clearing [old].
     */
    fun copyPreferences(old: KeyValueStorage, new: KeyValueStorage): Boolean {
        old.getAll().forEach { entry ->
            val key = entry.key
            val value = entry.value
            when (value) {
                is String -> {
                    // A non-numeric string here makes toLong or toInt throw, which ends the copy
                    // before old is cleared.
                    if (key == SecureStoreKey.SECURE_STORE_TOKEN_EXPIRATION.key) {
                        new.putLong(key, value.toLong())
                    } else if (key.startsWith(WatchedCacheKeys.WATCH_POSITION_PREFIX.value)) {
                        new.putInt(key, value.toInt())
                    } else {
                        new.putString(key, value)
                    }
                }
                is String? -> new.putString(key, null)
                is Long -> new.putLong(key, value)
                is Int -> new.putInt(key, value)
            }
        }
        return old.clear()
    }
}
