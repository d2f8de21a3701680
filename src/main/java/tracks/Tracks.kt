/*
 * Same selections and lists as TrackConfiguration, without the captions flag.
 */
package tracks

data class Tracks(
    val selectedAudioTrack: Track?,
    val selectedTextTrack: Track?,
    val availableAudioTracks: List<Track>,
    val availableTextTracks: List<Track>
)
