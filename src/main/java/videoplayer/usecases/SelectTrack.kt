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
        val trackSelector = videoPlayerRepository.getTrackSelector()
        val track = params.track

        // Selection is applied before anything is persisted; if select throws, nothing is saved.
        trackSelector.select(track)
        when (track.type) {
            TrackType.Audio -> preferencesDataStore.saveAudioTrack(track)
            TrackType.Video -> preferencesDataStore.saveVideoTrack(track)
            // Text tracks are selected on the player but never stored in preferences.
            TrackType.Text -> {
                // Text track selection is not persisted.
            }
        }
    }

    data class Params(val track: Track)
}
