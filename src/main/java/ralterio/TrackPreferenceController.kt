/*
 * Turns track choices into DefaultTrackSelector parameters. A manual choice sets the preferred
 * language for its track type. Auto selection reads stored audio, text and caption preferences and
 * falls back to resolveLanguages with the first language emitted by the locale controller when
 * neither language is stored. The caption override only toggles the caption track type. Each call
 * rebuilds from the selector's current parameters, so settings not touched by that call are kept.
 * Auto selection runs in a coroutine on the main scope, and a newer call cancels an unfinished
 * one.
 */
package ralterio

import tracks.Track
import tracks.TrackType
import tracks.Tracks
import playerapi.TrackSelector
import repository.PreferencesDataStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.locale2.Controller
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

class TrackPreferenceController(
    private val selector: DefaultTrackSelector,
    private val preferencesDataStore: PreferencesDataStore,
    private val localeManager: Controller,
) : TrackSelector {

    private val scope = MainScope()
    private var autoSelectJob: Job? = null

    /**
     * Only Text and Audio tracks change a language; other types reapply the current parameters
     * unchanged.
     */
    override fun applyTrackPreference(track: Track) {
        val currentParams = selector.buildUponParameters()
        val newParams = currentParams
            .apply {
                if (track.type == TrackType.Text) {
                    setPreferredTextLanguage(track.language)
                }
                if (track.type == TrackType.Audio) {
                    setPreferredAudioLanguage(track.language)
                }
            }

        selector.setParameters(newParams)
    }

    override fun autoSelectTrack(allTracks: Tracks) {
        // A newer track list cancels an unfinished auto selection, so older preferences are not
        // applied afterwards.
        autoSelectJob?.cancel()
        autoSelectJob = scope.launch {
            var audioLang = preferencesDataStore.getAudioTrackLanguage()
            var textLang = preferencesDataStore.getTextTrackLanguage()
            var captionsEnabled = preferencesDataStore.isClosedCaptionsEnabled()

            // Without stored languages, derive them from the current app language
            if (audioLang.isNullOrBlank() && textLang.isNullOrBlank()) {
                val systemLang = localeManager.events().first()
                val resolved = resolveLanguages(systemLang, allTracks)
                audioLang = resolved.audioLanguageTag
                captionsEnabled = resolved.isCaptionEnabled
                // The text language is taken only when captions are on; otherwise textLang stays
                // blank and no text language is set.
                if (captionsEnabled) {
                    textLang = resolved.textLanguageTag
                }
            }

            val params = selector.buildUponParameters()
                .setPreferredTextRoleFlags(64)
                .setTrackTypeDisabled(3, !captionsEnabled)
                .apply {
                    // Blank or null languages leave the selector's existing preference in place.
                    if (!audioLang.isNullOrBlank()) setPreferredAudioLanguage(audioLang)
                    if (!textLang.isNullOrBlank()) setPreferredTextLanguage(textLang)
                }

            selector.setParameters(params)
        }
    }

    /**
     * Only the caption toggle changes; preferred languages from earlier calls remain.
     */
    override fun applyCaptionOverride(enabled: Boolean) {
        val params = selector.buildUponParameters()
            .setTrackTypeDisabled(3, !enabled)
        selector.setParameters(params)
    }
}
