// Stand-in for androidx.security.crypto.EncryptedSharedPreferences (security-crypto, an Android-only
// AAR not served): without the device's Keystore the preferences file is kept as plain
// SharedPreferences under the given name.
package androidx.security.crypto

import android.content.Context
import android.content.SharedPreferences

object EncryptedSharedPreferences {
    enum class PrefKeyEncryptionScheme { AES256_SIV }
    enum class PrefValueEncryptionScheme { AES256_GCM }

    fun create(
        context: Context,
        fileName: String,
        masterKey: MasterKey,
        keyScheme: PrefKeyEncryptionScheme,
        valueScheme: PrefValueEncryptionScheme,
    ): SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
}
