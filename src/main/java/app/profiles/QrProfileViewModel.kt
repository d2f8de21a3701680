package app.profiles

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import analytics.ListenerBinder
import app.account.SessionController
import app.analytics.ElveRioCreationCompletedEvent
import app.auth4.AuthStateManager
import app.cloudinary.CloudinaryClient
import app.experiments.ProfileConfig
import app.navigation.NavigationUseCase
import app.qrcode2.QrCodeManager
import app.telemetry.ioExceptionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import elverio.events.ElveRioType

/**
 * A ViewModel class for managing and providing QR code profile related data.
 *
 * @property cloudinary A [CloudinaryClient] used to build image URLs.
 * @property qrCodeManager A [QrCodeManager] used for Generating a bitmap image of the QR code.
 * @property profileImageUrl A [String] URL of the profile image from the experiment configuration.
 */
class QrProfileViewModel(
    private val cloudinary: CloudinaryClient,
    private val qrCodeManager: QrCodeManager,
    private val experimentProfiles: ProfileConfig,
    private val accountUseCase: SessionController,
    private val navigationUseCase: NavigationUseCase,
    private val profileAnalytics: ListenerBinder,
    private val authStateManager: AuthStateManager
) : ViewModel() {
    /**
     * This exposes the manager's toBitmap as a function reference, so callers can render a QR
     * bitmap without holding the manager.
     */
    val qrBitmapLoader = qrCodeManager::toBitmap

    private var pollingJob: Job? = null

    /**
     * These getters are recomputed on every access, so they always reflect the current experiment
     * configuration.
     */
    val profileImageUrl get() = cloudinary.buildImageUrl(experimentProfiles.imageId)
    val experimentTitle get() = experimentProfiles.title
    val experimentSubtitle get() = experimentProfiles.subtitle

     fun navigateBack() {
        navigationUseCase.navigateBack()
    }

    /**
     * Polls the account until the number of profiles changes, then logs the event and navigates back.
     */
    fun startPollingProfile(lifecycle: Lifecycle, pollDelay: Long, deadline: Long) {
        pollingJob = viewModelScope.launch(ioExceptionContext) {
            // The block is cancelled when the lifecycle drops below STARTED and restarted on
            // return, so polling pauses while the screen is not visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (viewModelScope.isActive) {
                    // The deadline is an absolute epoch-millisecond time compared with
                    // System.currentTimeMillis(). Once it has passed, the whole polling job is
                    // cancelled.
                    if (System.currentTimeMillis() > deadline) { stopPolling(); break }

                    // The count is read before each refresh. It is -1 when there is no session or
                    // no roles, so any refreshed list counts as a change.
                    val rolesCount = accountUseCase.sessionFlow.value?.guildRoles?.size ?: -1
                    val refreshedUser = accountUseCase.getSessionState()
                    if (refreshedUser == null) delay(pollDelay)

                    refreshedUser?.let {
                        if (it.guildRoles.size != rolesCount) {
                            profileAnalytics.bindListener(
                                ElveRioCreationCompletedEvent(
                                    id = profileAnalytics.title,
                                    userId = accountUseCase.sessionFlow.value?.uuid?:"",
                                    loginIdentifier = authStateManager.state.loginIdentifier?:"",
                                    profileType = ElveRioType.Limited
                                )
                            )
                            // Navigation is switched to the main dispatcher because this coroutine
                            // runs with ioExceptionContext.
                            withContext(Dispatchers.Main) { navigationUseCase.navigateBack() }
                        } else {
                            delay(pollDelay)
                        }
                    }
                }
            }
        }
    }

    fun stopPolling() {
        // Calling this before polling has started does nothing, because pollingJob is still null.
        pollingJob?.cancel()
    }
}
