package account

import app.auth4.LoadingStateManager
import kotlinx.coroutines.flow.StateFlow

/** The steps of the delete-account screen: asking, waiting for the server, confirmed. */
enum class DeleteAccountState { Initial, Loading, Confirmation }

/** The view model's name for the same states. */
typealias CtaButton = DeleteAccountState

/** The view model reads the countdown flag under its getter's name. */
internal fun LoadingStateManager.getLoading(): StateFlow<Boolean> = loading
