package app.talsator.ui

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.CacheLifespanUseCase
import app.device.DeviceProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import auth.model.TokenResponse
import app.auth4.LoadingStateManager
import app.qrcode2.QrCodeManager
import signin.SignInContract
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import app.logging.Logger
import app.talsator.content.FruxContentfulData
import auth.model.CodeResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * All SignInContract members are delegated to the injected instance.
 */
class SignInViewModel(
    signInViewModel: SignInContract,
    private val qrCodeManager: QrCodeManager,
    private val deviceInfo: DeviceProfile,
    private val cacheLifespanUseCase: CacheLifespanUseCase
) : ViewModel(), SignInContract by signInViewModel {

    private val qrCodeGenerator: suspend (String, Boolean) -> Bitmap? = qrCodeManager::toBitmap

    private val _timerState = LoadingStateManager(viewModelScope)
    val timerState: StateFlow<Boolean> = _timerState.loading

    private val _messageFlow = MutableStateFlow("")
    private val messageFlow: StateFlow<String> = _messageFlow

    fun getQrCodeGenerator(): suspend (String, Boolean) -> Bitmap? {
        return qrCodeGenerator
    }

    fun getMessageFlow(): StateFlow<String> {
        return messageFlow
    }

    /**
     * Returns the device profile's memory-constrained flag unchanged.
     */
    fun isDeviceAvailable(): Boolean {
        return deviceInfo.isMemoryConstrained
    }

    /**
     * The message is stored before the delayed loading starts, so it is already set when
     * timerState changes.
     */
    fun showMessage(message: String) {
        _messageFlow.value = message
        _timerState.startDelayedLoading()
    }

    fun clearCache() {
        cacheLifespanUseCase.clearCache()
    }

    /** Polls the session refresh and hands on each token that arrives. */
    fun timerFlow(now: () -> Long): Flow<TokenResponse> = flow { emitAll(refreshAccount(now).filterNotNull()) }

    /** Drops the QR flow's pending message and error when the QR screen leaves. */
    fun cancelQrFlow() {
        _messageFlow.value = ""
        clearError()
    }

    /** The sign-in page's background: the experiment's image, sized for the screen. */
    val backgroundImageUrl: String get() = getCloudinaryImageUrl()

    /** The sign-in copy, once [requestCode] has loaded it. */
    val authState: StateFlow<FruxContentfulData?> get() = getSessionState()

    /** The device code that the QR code shows; null while none is pending, so the screen asks for a new one. */
    val qrState: StateFlow<CodeResponse?> get() = getError()

    /** True once the device code's token is saved. */
    val isAuthenticated: StateFlow<Boolean> get() = getLoading()

    /** The help address that the help panel shows. */
    val messageState: StateFlow<String> get() = messageFlow

    private var copyJob: Job? = null

    /** Loads the sign-in copy (it follows the content while the screen shows) and sets the help address. */
    fun requestCode() {
        copyJob?.cancel()
        copyJob = viewModelScope.launch { observeSession() }
        _messageFlow.value = getHelpUrl()
    }

    /** Asks for a new device code and polls it while the screen is started. */
    suspend fun refreshClick(lifecycle: Lifecycle) = repeatOnStarted(lifecycle, this)

    fun resetState() = cancelQrFlow()

    /** Ends the QR flow when its screen leaves, noting an abandoned one. */
    fun clearQr(isAuthenticated: Boolean, logger: Logger) =
        QrAbandonDisposable(this, logger, mutableStateOf(isAuthenticated)).dispose()
}
