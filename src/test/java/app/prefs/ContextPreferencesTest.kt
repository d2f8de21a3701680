/*
 * Checks ContextPreferences against Robolectric's application context. Values written by one
 * instance must be read back by a fresh one, and a null string or a removal must fall back to the
 * defaults. SecretPrefsMigrator must copy string values from the secret_shared_prefs file into
 * typed entries. Each storage() call builds a new instance and runs init() before use.
 */
package app.prefs

import android.content.Context
import app.logging.Logger
import app.migration.SecretPrefsMigrator
import config.SecureStoreKey
import config.WatchedCacheKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContextPreferencesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * init() runs before any read or write in every test here.
     */
    private fun storage() = ContextPreferences(context).apply { init() }

    @Test
    fun keepsTypedValuesAcrossInstances() {
        storage().apply {
            putBoolean("muted", true)
            putInt("position", 42)
            putLong("expires", 1_700_000_000_000)
            putString("token", "abc")
        }
        // A second instance sees the first one's writes, so the values live in the backing store
        // and not only in the instance.
        val storage = storage()
        assertTrue(storage.getBoolean("muted"))
        assertEquals(42, storage.getInt("position"))
        assertEquals(1_700_000_000_000, storage.getLong("expires"))
        assertEquals("abc", storage.getString("token"))

        // A null string removes the key; missing keys give the defaults
        storage.putString("token", null)
        assertFalse(storage.contains("token"))
        assertNull(storage.getStoredString("token", null))
        // getString falls back to the empty string for a missing key, while getStoredString
        // returns the default it is given, here null.
        assertEquals("", storage.getString("token"))
        // Once the key is removed, getInt returns the passed default of 7.
        storage.remove("position")
        assertEquals(7, storage.getInt("position", 7))
    }

    @Test
    fun migratorMovesLegacySecretValuesWithTheirTypes() {
        // The legacy file holds every value as a string, including the number-like expiration and
        // watch position; commit() writes synchronously so the migrator sees them.
        context.getSharedPreferences("secret_shared_prefs", Context.MODE_PRIVATE).edit()
            .putString(SecureStoreKey.SECURE_STORE_JWT_KEY.key, "jwt")
            .putString(SecureStoreKey.SECURE_STORE_TOKEN_EXPIRATION.key, "1234")
            .putString(WatchedCacheKeys.WATCH_POSITION_PREFIX.value + "slug", "90")
            .commit()
        val storage = storage()
        // recordException rethrows, so any exception the migrator reports fails the test instead
        // of being swallowed.
        val crashReporter = object : Logger {
            override fun log(apiKey: String) {}
            override fun leaveBreadcrumb(crumb: String, metadata: Map<String, *>) {}
            override fun recordException(throwable: Throwable) = throw throwable
        }

        SecretPrefsMigrator(context, storage, crashReporter).migrate()

        // The strings "1234" and "90" come back as a Long and an Int, so the migrator must convert
        // each key to its own type.
        assertEquals("jwt", storage.getString(SecureStoreKey.SECURE_STORE_JWT_KEY.key))
        assertEquals(1234L, storage.getLong(SecureStoreKey.SECURE_STORE_TOKEN_EXPIRATION.key))
        assertEquals(90, storage.getInt(WatchedCacheKeys.WATCH_POSITION_PREFIX.value + "slug"))
    }
}
