/*
 * Keeps the session's auth state in a StateFlow seeded from key-value storage at construction and
 * writes it back to storage after each update. Updates run the caller's function in a
 * compare-and-set loop, and any result without an access token is replaced by AuthState.EMPTY.
 * clear resets the flow and then removes the stored keys rather than writing empty values. The
 * terms documents, the initialized flag and markedLoggedOut live only in memory; nothing here
 * stores or restores them.
 */
package app.auth4

import logging.LoggerFactory
import app.prefs.KeyValueStorage
import app.util.now as nowOrDefault
import app.util.toEpochMillis
import auth.AuthState
import auth.TermsDocument
import config.SecureStoreKey.SECURE_STORE_JWT_KEY
import config.SecureStoreKey.SECURE_STORE_REFRESH_TOKEN
import config.SecureStoreKey.SECURE_STORE_TOKEN_EXPIRATION
import config.SecureStoreKey.SECURE_STORE_VIEWER_PROFILE_ACTIVE
import config.SecureStoreKey.SECURE_STORE_VIEWER_PROFILE_ID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AuthStateManagerImpl(private val storage: KeyValueStorage) : AuthStateManager {

    /**
     * Storage is read while the object is being constructed, so the store must already be readable
     * when the manager is created.
     */
    private val authStateFlow = MutableStateFlow(readAuthState(storage))
    private val documentsToAccept = MutableStateFlow<List<TermsDocument>>(emptyList())
    private var _isInitialized = false

    override var markedLoggedOut = false

    override val authState: StateFlow<AuthState>
        get() = authStateFlow

    override fun update(func: (AuthState) -> AuthState) {
        var newValue: AuthState
        // If another thread changes the value between the read and compareAndSet, the loop
        // retries, so func may run more than once and should have no side effects.
        do {
            val currentValue = authStateFlow.value
            newValue = func(currentValue)
            // A result without an access token collapses to EMPTY, which also drops its refresh
            // token and profile fields.
            if (!newValue.hasAccessToken) {
                newValue = AuthState.EMPTY
            }
        } while (!authStateFlow.compareAndSet(currentValue, newValue))

        // This persists the flow's value at write time, which may already be a later thread's
        // update rather than newValue; an EMPTY state is written as EMPTY's values, not removed.
        writeAuthState(storage, authState = currentAuthState)
    }
    override fun setDocumentsToAccept(value: List<TermsDocument>) {
        logger.debug { "Updating documents to accept with ${value.size} requiring acceptance" }
        documentsToAccept.update {
            value
        }
    }
    override fun getDocumentsToAccept(): StateFlow<List<TermsDocument>> = documentsToAccept

    override val isInitialized: Boolean
        get() = _isInitialized

    override fun setInitialized(value: Boolean) {
        _isInitialized = value
    }

    /**
     * The flow is reset before the keys are removed, so collectors see EMPTY even while storage
     * still holds the old entries.
     */
    override fun clear() {
        authStateFlow.update { AuthState.EMPTY }
        clearStorage(storage)
    }

    override val currentAuthState: AuthState
        get() = authState.value

    companion object {
        private val logger = LoggerFactory.getLogger("AuthStateManagerImpl:")

        private fun nowMillis(): Long = nowOrDefault().toEpochMillis()

        private fun clearStorage(
            storage: KeyValueStorage,
        ) {
            storage.remove(SECURE_STORE_JWT_KEY.key)
            storage.remove(SECURE_STORE_REFRESH_TOKEN.key)
            storage.remove(SECURE_STORE_TOKEN_EXPIRATION.key)
            storage.remove(SECURE_STORE_VIEWER_PROFILE_ID.key)
            storage.remove(SECURE_STORE_VIEWER_PROFILE_ACTIVE.key)
            logger.info { "Cleared AuthState" }
        }

        private fun writeAuthState(
            storage: KeyValueStorage,
            authState: AuthState,
        ) {
            storage.putString(SECURE_STORE_JWT_KEY.key, authState.accessToken)
            storage.putString(SECURE_STORE_REFRESH_TOKEN.key, authState.refreshToken)
            storage.putLong(SECURE_STORE_TOKEN_EXPIRATION.key, authState.tokenExpiration)
            storage.putString(SECURE_STORE_VIEWER_PROFILE_ID.key, authState.elveRioId)
            storage.putBoolean(SECURE_STORE_VIEWER_PROFILE_ACTIVE.key, authState.elveRioActive)
            // The logged figure is expiration minus now in epoch millis, e.g. 10_000 when ten
            // seconds remain, and negative once the token has expired.
            logger.info {
                "Stored AuthState with expiration in ${
                    authState.tokenExpiration.minus(
                        nowMillis()
                    )
                }"
            }
        }

        private fun readAuthState(
            storage: KeyValueStorage
        ): AuthState {
            // Every missing key falls back to EMPTY's field, so a store with none of these keys
            // yields a state equal to EMPTY and logs the invalid case.
            val tokenExpiration = storage.getLong(SECURE_STORE_TOKEN_EXPIRATION.key, AuthState.EMPTY.tokenExpiration)
            val authState = AuthState(
                accessToken = storage.getString(SECURE_STORE_JWT_KEY.key, AuthState.EMPTY.accessToken),
                refreshToken = storage.getString(SECURE_STORE_REFRESH_TOKEN.key, AuthState.EMPTY.refreshToken),
                tokenExpiration = tokenExpiration,
                elveRioId = storage.getStoredString(SECURE_STORE_VIEWER_PROFILE_ID.key, AuthState.EMPTY.elveRioId),
                elveRioActive = storage.getBoolean(SECURE_STORE_VIEWER_PROFILE_ACTIVE.key, AuthState.EMPTY.elveRioActive)
            )

            if (authState == AuthState.EMPTY) {
                logger.info { "Loaded InvalidAuthState" }
            } else {
                logger.info { "Loaded AuthState with expiration in ${authState.tokenExpiration.minus(nowMillis())}" }
            }

            return authState
        }
    }
}
