package app.migration

import android.content.Context
import app.logging.Logger
import app.prefs.KeyValueStorage
import app.secureprefs.SecurePreferencesInitializer

/**
 * When the legacy "secret_shared_prefs" file still has entries, reads the old secure preferences,
 * writes them to [storage] and clears the old secure preferences.
 */
class SecretPrefsMigrator(
    private val context: Context,
    private val storage: KeyValueStorage,
    private val crashReporter: Logger
) : StorageMigrator() {

    override fun migrate(): Boolean {
        // Skips initialising the secure store when the legacy file holds nothing, so false means
        // no migration ran.
        if (!hasLegacyPrefs()) return false
        val securePreferences = SecurePreferencesInitializer(context, crashReporter)
        securePreferences.init()
        return copyPreferences(securePreferences, storage)
    }

    private fun hasLegacyPrefs(): Boolean {
        // A missing file yields an empty map, so it counts as no legacy data.
        val sharedPreferences = context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE)
        return sharedPreferences.all.isNotEmpty()
    }
}
