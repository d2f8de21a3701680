/*
 * Holds caption state, the selected audio and text tracks, and the available tracks of each kind.
 */
package tracks

data class TrackConfiguration(
    val isCaptionsEnabled: Boolean,
    val selectedAudioTrack: Track?,
    val selectedTextTrack: Track?,
    val availableAudioTracks: List<Track>,
    val availableTextTracks: List<Track>
)
