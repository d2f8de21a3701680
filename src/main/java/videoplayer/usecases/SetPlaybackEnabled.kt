/*
 * Turns captions on or off. The flag is first applied to the repository's trackSelector as a
 * caption override and then stored through setClosedCaptionsEnabled. If the override call throws,
 * the preference is not written.
 */
package videoplayer.usecases

import repository.PreferencesDataStore
import repository.VideoPlayerRepository
import usecase.UseCase

class SetPlaybackEnabled(
    private val videoPlayerRepository: VideoPlayerRepository,
    private val preferencesDataStore: PreferencesDataStore
) : UseCase<SetPlaybackEnabled.Params, Unit>() {

    override suspend fun execute(params: Params) {
        videoPlayerRepository.trackSelector
            .applyCaptionOverride(params.isEnabled)
        preferencesDataStore.setClosedCaptionsEnabled(params.isEnabled)
    }

    data class Params(val isEnabled: Boolean)
}
