package ralterio

import tracks.Track
import tracks.TrackType
import tracks.Tracks
import eg.PreferencesDataStore
import eg.TrackSelector
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.locale2.Controller
import t5.o_2

class TrackPreferenceController(
    private val selector: o_2,
    private val preferencesDataStore: PreferencesDataStore,
    private val localeManager: Controller,
) : TrackSelector {

    /**
     * Jobs start on the main dispatcher, so the selector is read and written on the main thread.
     */
    private val scope = MainScope()
    private var autoSelectJob: Job? = null

    override fun applyTrackPreference(track: Track) {
        val currentParams = selector.G()
        val newParams = currentParams
            .apply {
                if (track.type == TrackType.Video) {
                    t0(track.language)
                }
                if (track.type == TrackType.Audio) {
                    r0(track.language)
                }
            }

        selector.l0(newParams)
    }

    override fun autoSelectTrack(allTracks: Tracks) {
        // Only the latest call applies. An earlier run still suspended on preferences or the
        // language flow is cancelled before it reaches l0.
        autoSelectJob?.cancel()
        autoSelectJob = scope.launch {
            var audioLang = preferencesDataStore.getAudioLanguage()
            var textLang = preferencesDataStore.getTextLanguage()
            // The stored caption flag is used only when a language is stored. Otherwise the
            // resolved flag replaces it.
            var captionsEnabled = preferencesDataStore.isCaptionEnabled()

            // Without stored languages, derive them from the current app language
            if (audioLang.isNullOrBlank() && textLang.isNullOrBlank()) {
                val systemLang = localeManager.languageTagFlow().first()
                val resolved = resolveLanguages(systemLang, allTracks)
                // This can be null, for example when the app language is English, and then r0 is
                // skipped below.
                audioLang = resolved.audioLanguageTag
                captionsEnabled = resolved.isCaptionEnabled
                if (captionsEnabled) {
                    textLang = resolved.textLanguageTag
                }
            }

            val params = selector.G()
                .w0(64)
                .x0(3, !captionsEnabled)
                .apply {
                    // Null or blank languages skip the call, so nothing is set for that type.
                    if (!audioLang.isNullOrBlank()) r0(audioLang)
                    if (!textLang.isNullOrBlank()) t0(textLang)
                }

            selector.l0(params)
        }
    }

    override fun applyCaptionOverride(enabled: Boolean) {
        val params = selector.G()
            .x0(2, !enabled)
        selector.l0(params)
    }
}
