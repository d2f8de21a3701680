package playerapi

import tracks.Track
import tracks.Tracks

/**
 * Chooses the tracks that play: the one the user picks, the stored or app language, and captions on or off.
 */
interface TrackSelector {
    fun applyTrackPreference(track: Track)
    fun autoSelectTrack(allTracks: Tracks)
    fun applyCaptionOverride(enabled: Boolean)
}
