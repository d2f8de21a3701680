/*
 * Supplies the intro screen's data. It holds a nullable state flow fed by the experiment data
 * source, and it builds a background from the experiment config on demand. State stays null until
 * loadFruxState is called and its source emits, while getBackgroundImage needs no prior call.
 */
package app.talsator.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cloudinary.CloudinaryClient
import app.experiments.BackgroundConfig
import app.talsator.content.FruxContentfulData
import app.talsator.content.FruxExperimentData
import app.repository.ExperimentDataSource
import app.telemetry.CoroutineExceptionHandlers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FruxViewModel(
    private val experimentFruxV2: BackgroundConfig,
    private val cloudinary: CloudinaryClient,
    private val fruxUseCase: ExperimentDataSource,
) : ViewModel() {
    /**
     * Null means nothing has been emitted yet.
     */
    private val _state = MutableStateFlow<FruxContentfulData?>(null)
    val state: StateFlow<FruxContentfulData?> = _state

    fun getBackgroundImage(): FruxExperimentData {
        // The image ID is turned into a full URL by the image client and paired with the config's
        // video URL; nothing is cached.
        return cloudinary.buildImageUrl(experimentFruxV2.imageId()).let {
            FruxExperimentData(it, experimentFruxV2.videoUrl())
        }
    }

    /**
     * Each call starts another collector in viewModelScope, which is cancelled when the view model
     * is cleared. Failures go to the shared main exception handler.
     */
    fun loadFruxState() = viewModelScope.launch(CoroutineExceptionHandlers.mainExceptionContext) {
        fruxUseCase.getFruxData().collect {
            // Each emission replaces the previous value outright.
            _state.update { _ -> it }
        }
    }
}
