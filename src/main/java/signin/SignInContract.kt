/*
 * Declares what a sign-in screen can call: password and email sign-in, sign-up, session saving,
 * code-polling sign-in, and field validation. Screen state is read through read-only state flows
 * for error, loading, CMS content and form. The screen writes form state with setFormState and
 * resets the error with clearError.
 */
package signin

import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxSignInFormState
import auth.model.CodeResponse
import auth.model.TokenResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SignInContract {
    suspend fun signInWithPassword(email: String, password: String)
    suspend fun saveSession(token: TokenResponse)
    suspend fun signUp(email: String, password: String)
    suspend fun observeSession()
    suspend fun signInWithEmail(email: String, password: String)
    /**
     * now must return the current time in milliseconds, since the implementation adds the code
     * lifetime to it as seconds times 1000.
     */
    suspend fun refreshAccount(now: () -> Long): Flow<TokenResponse?>
    fun getHelpUrl(): String
    fun getContactUrl(): String
    fun isPasswordValid(password: String): Boolean
    fun isEmailValid(email: String): Boolean
    fun isNameValid(name: String): Boolean
    fun clearError()
    fun getError(): StateFlow<CodeResponse?>
    fun getLoading(): StateFlow<Boolean>
    fun getSessionState(): StateFlow<FruxContentfulData?>
    fun getFormStateFlow(): StateFlow<FruxSignInFormState>
    fun setFormState(signInFormState: FruxSignInFormState)
    fun getCloudinaryImageUrl(): String
}
