// Stand-in for androidx.security.crypto.MasterKey (security-crypto, an Android-only AAR not served):
// the key lives in the device's Android Keystore, a device service; here it only carries its alias.
package androidx.security.crypto

import android.content.Context

class MasterKey private constructor(val alias: String) {
    enum class KeyScheme { AES256_GCM }

    class Builder(context: Context, private val alias: String) {
        fun setKeyScheme(scheme: KeyScheme): Builder = this
        fun build(): MasterKey = MasterKey(alias)
    }
}
