/*
 * Drives the end-of-asset call-to-action screen. playVideoContent fetches screen data for a video
 * and publishes it in ctaState, or runs a caller fallback when there is nothing to show. routeCta
 * sends a chosen button to navigation or to a sidebar callback. The state starts as null and
 * afterwards holds the latest non-null data emitted by the use case.
 */
package app.telvevia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.experiments.TelveViaConfig
import app.model.CtaButton
import app.model.TelveViaScreenData
import app.model.EventType
import app.model.NavigationCTA
import app.model.QrCodeCta
import app.model.parseEventType
import app.nav.NavigationSource
import app.navigation.NavigationUseCase
import app.player.VideoContent
import app.telemetry.CoroutineExceptionHandlers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TelveViaViewModel(
    private val telveViaUseCase: TelveViaUseCase,
    private val navigationUseCase: NavigationUseCase,
    private val experimentTelveVia: TelveViaConfig,
): ViewModel() {

    private val mutableCtaState: MutableStateFlow<TelveViaScreenData?> = MutableStateFlow(null)
    val ctaState: StateFlow<TelveViaScreenData?> = mutableCtaState

    fun playVideoContent(
        theaterSlug: String,
        videoContent: VideoContent,
        fallbackAction: () -> Unit
    ) = viewModelScope.launch(CoroutineExceptionHandlers.ioExceptionContext) {
        val contentId = videoContent.contentId
        val contentType = videoContent.contentType.parseEventType()

        // Content without an id, or stories content, never reaches the use case; the fallback runs
        // instead.
        if (contentId == null || contentType == EventType.Stories)
            return@launch fallbackAction()

        // Collection lasts until the use case flow completes or viewModelScope is cancelled, and
        // each emission either updates the state or triggers the fallback.
        telveViaUseCase(theaterSlug, contentId).collect {
            updateCta(it, fallbackAction)
        }
    }

    fun getExperimentVariant(): Int {
        return experimentTelveVia.variant()
    }

    fun routeCta(
        cta: CtaButton,
        setSidebarCTA: (CtaButton) -> Unit
    ) {
        // Button types other than the two handled below are ignored.
        when (cta) {
            is NavigationCTA -> navigationUseCase.navigate(
                NavigationSource.TelveVia,
                cta,
                "end-of-asset"
            )
            is QrCodeCta -> {
                // Guild-upsell QR codes open as a card through navigation; every other QR code
                // goes to the sidebar callback.
                if (cta.contentType == "guild-upsell") {
                    navigationUseCase.navigate(
                        NavigationSource.TelveVia,
                        cta.toCardModel(),
                        "end-of-asset"
                    )
                } else setSidebarCTA(cta)
            }
            else -> { }
        }
    }

    private suspend fun updateCta(screenData: TelveViaScreenData?, fallbackAction: () -> Unit) {
        if (screenData != null) {
            mutableCtaState.update { screenData }
        } else {
            // The fallback runs on the IO dispatcher, not on the launching context.
            withContext(Dispatchers.IO) {
                fallbackAction.invoke()
            }
        }
    }
}
