package videoplayer.usecases

import repository.PreferencesDataStore
import repository.VideoPlayerRepository
import tracks.Track
import tracks.TrackType
import usecase.UseCase

class SelectTrack(
    private val videoPlayerRepository: VideoPlayerRepository,
    private val preferencesDataStore: PreferencesDataStore
) : UseCase<SelectTrack.Params, Unit>() {

    override suspend fun execute(params: Params) {
        val trackSelector = videoPlayerRepository.trackSelector
        val track = params.track

        // Selection is applied before anything is persisted; if select throws, nothing is saved.
        trackSelector.applyTrackPreference(track)
        when (track.type) {
            TrackType.Audio -> preferencesDataStore.setAudioTrackLanguage(track)
            TrackType.Text -> preferencesDataStore.setTextTrackLanguage(track)
            // Video tracks are selected on the player but never stored in preferences.
            TrackType.Video -> {
                // Video track selection is not persisted.
            }
        }
    }

    data class Params(val track: Track)
}
