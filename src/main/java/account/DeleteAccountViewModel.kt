/*
 * Drives the delete-account screen: deleteAccount sets the button to Loading, clears the message
 * and collects the profile flow on viewModelScope. A non-null account puts its username into the
 * error flow and moves the button to Confirmation, then collects the summary flow. A failure fills
 * the message flow, resets the button to Initial and starts the delayed loading on the countdown
 * manager. The screen reads all of these through the aliases at the end.
 */
package account

import androidx.lifecycle.viewModelScope
import app.resources2.StringIds
import app.telemetry.CoroutineExceptionHandlers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    private val assetConfigUseCase: app.asset.AssetConfigUseCase,
    private val authUseCase: app.auth2.ApiClient,
    private val stringResource: app.resources.StringProvider,
    private val deviceInfo: app.device.DeviceProfile
) : androidx.lifecycle.ViewModel() {

    /**
     * Built on viewModelScope; its loading flow is what countdownFlow and showToast expose.
     */
    private val countdownTimer = app.auth4.LoadingStateManager(viewModelScope)

    private val mutableState = kotlinx.coroutines.flow.MutableStateFlow(CtaButton.Initial)
    val state: StateFlow<CtaButton> = mutableState

    /**
     * Holds the fetched account's username, exposed as email, not an error text; empty until a
     * profile arrives.
     */
    private val mutableError = kotlinx.coroutines.flow.MutableStateFlow("")
    val error: StateFlow<String> = mutableError

    val countdownFlow = countdownTimer.getLoading()

    val isOnline: Boolean
        get() = deviceInfo.isMemoryConstrained

    private val mutableMessage = kotlinx.coroutines.flow.MutableStateFlow("")
    val message: StateFlow<String> = mutableMessage

    val accountBackground: String
        get() = assetConfigUseCase.getAssetUrl(
            app.asset.AssetKey.ACCOUNT_BACKGROUND,
            sizeLimit = app.asset.AssetConfigModule.defaultLimitedDimension
        )

    fun deleteAccount() {
        // The old message is cleared before the request starts, so a retry doesn't keep showing
        // the previous failure.
        mutableState.value = CtaButton.Loading
        mutableMessage.value = ""
        viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
            authUseCase.fetchProfile().collect { (account, error) ->
                if (account != null) {
                    mutableError.value = account.username
                    mutableState.value = CtaButton.Confirmation
                    // The account is gone: its sign-in ends with it (the auth use case's sign-out).
                    authUseCase.fetchSummary().collect {}
                } else {
                    val errorMessage = error?.error

                    // Fall back to the generic message when the server gives none
                    mutableMessage.value = if (errorMessage.isNullOrBlank()) {
                        stringResource.getString(StringIds.delete_account_error)
                    } else {
                        errorMessage
                    }
                    mutableState.value = CtaButton.Initial
                    // Runs on every failed emission of the profile flow, after the button is back
                    // to Initial.
                    countdownTimer.startDelayedLoading()
                }
            }
        }
    }

    // The names the screen reads: the account's e-mail, the failure toast (shown while the
    // countdown runs) and its low-end flag, the background, and the delete action.
    val email: StateFlow<String> get() = error
    val showToast: StateFlow<Boolean> get() = countdownFlow
    val toastMessage: StateFlow<String> get() = message
    val onToastDismiss: Boolean get() = isOnline
    val background: String get() = accountBackground

    fun performDeleteAccount() = deleteAccount()
}
