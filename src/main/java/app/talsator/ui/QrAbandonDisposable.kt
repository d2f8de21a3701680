/*
 * When the effect is disposed, it cancels the view model's QR flow. Unless readQrFlowDone on
 * iapState reports the flow finished, it also logs an abandonment breadcrumb.
 */
package app.talsator.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import app.logging.Logger

internal class QrAbandonDisposable(
    private val signInViewModel: SignInViewModel,
    private val logger: Logger,
    private val iapState: State<Boolean>
) : DisposableEffectResult {

    override fun dispose() {
        signInViewModel.cancelQrFlow()
        if (!iapState.readQrFlowDone()) {
            logger.leaveBreadcrumb("Auth: User abandoned QR flow")
        }
    }
}
