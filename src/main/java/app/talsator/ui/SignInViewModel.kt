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
}
