package playerapi

import tracks.Track
import tracks.Tracks

/**
 * The audio and text tracks of the loaded item, and the ones playing.
 */
interface TracksProvider {
    val audioTracks: List<Track>
    val textTracks: List<Track>
    val selectedAudioTrack: Track?
    val selectedTextTrack: Track?

    fun getTracks(): Tracks
}
