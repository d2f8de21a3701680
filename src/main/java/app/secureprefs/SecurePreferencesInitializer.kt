package app.secureprefs

import android.content.Context
import android.os.Process
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.logging.Logger
import app.prefs.BasePreferences
import app.util.deleteSharedPrefs
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Initializes the EncryptedSharedPreferences used by the application.
 */
class SecurePreferencesInitializer(private val context: Context, private val crashReporter: Logger): BasePreferences() {

    override fun clear(): Boolean {
        return context.deleteSharedPrefs(SECRET_STORE)
    }

    /**
     * Reports the failure, deletes the stored preferences and restarts the application.
     */
    fun restartAfterFailure(context: Context, exception: Exception) {
        crashReporter.recordException(exception)
        // Deleting the store first lets the relaunched process create fresh preferences instead of
        // failing again on the same file.
        clear()
        val mStartActivity = context.packageManager.getLaunchIntentForPackage(context.packageName)
        context.startActivity(mStartActivity)
        // The launch intent is sent before the process is killed, so the app starts again in a new
        // process.
        Process.killProcess(Process.myPid())
    }

    /**
     * A master key named MASTER_KEY is created with the AES256-GCM key scheme, and the encrypted
     * shared preferences stored under SECRET_STORE are created with it.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun createEncryptedPreferences(context: Context) {
        val masterKey =
            MasterKey.Builder(context, MASTER_KEY).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        // Key names use deterministic AES256-SIV, so the same name always maps to the same stored
        // entry.
        shared = (
            EncryptedSharedPreferences.create(context, SECRET_STORE, masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM))
    }

    override fun init() {
        try {
            // Only these two exceptions trigger a restart. Anything else propagates to the caller.
            this.createEncryptedPreferences(context)
        } catch (generalSecurityException: GeneralSecurityException) {
            this.restartAfterFailure(context, generalSecurityException)
        } catch (ioException: IOException) {
            this.restartAfterFailure(context, ioException)
        }
    }

    companion object {
        private const val SECRET_STORE = "secret_shared_prefs"
        /**
         * Renaming this alias leaves the existing preferences undecryptable.
         */
        private const val MASTER_KEY = "_androidx_security_master_key_"
    }
}
