package ralterio

import tracks.Track
import tracks.Tracks
import playerapi.TrackSelector
import java.util.Locale
import org.koin.dsl.module

// Picks the track matching the given tag, falling back to an English track
fun findAudioLanguage(currentLanguageTag: String, tracks: List<Track>): String? =
    tracks.firstOrNull { currentLanguageTag.equals(it.language, ignoreCase = true) }?.language
        ?.takeIf { it.isNotBlank() } ?:
    tracks.firstOrNull() { current -> current.language == Locale.ENGLISH.toLanguageTag() }?.language

/**
 * This follows the same rule as findAudioLanguage: a case-insensitive match on the tag, else a
 * track tagged exactly "en", else null.
 */
fun findTextLanguage(currentLanguageTag: String, tracks: List<Track>): String? =
    tracks.firstOrNull { currentLanguageTag.equals(it.language, ignoreCase = true) }?.language
        ?.takeIf { it.isNotBlank() } ?:
    tracks.firstOrNull() { current -> current.language == Locale.ENGLISH.toLanguageTag() }?.language

fun resolveLanguages(
    currentLanguageTag: String,
    allAvailableTracks: Tracks,
): TrackSelectorParams {
    val defaultTag = Locale.ENGLISH.toLanguageTag()
    // An English app language forces no language and leaves captions off.
    if (currentLanguageTag.equals(defaultTag, ignoreCase = true)) {
        return TrackSelectorParams(null, null, false)
    }

    val audioTag = findAudioLanguage(currentLanguageTag, allAvailableTracks.availableAudioTracks)
    val textTag = findTextLanguage(currentLanguageTag, allAvailableTracks.availableTextTracks)

    // Captions only when the audio is in another language and a text track exists
    val captionsEnabled = !audioTag.isNullOrBlank()
            && !currentLanguageTag.contains(audioTag, ignoreCase = true)
            && !textTag.isNullOrBlank()

    return TrackSelectorParams(audioTag, textTag, captionsEnabled)
}

val playerModule = module {
    single<TrackSelector> {
        TrackPreferenceController(
            selector = get(),
            preferencesDataStore = get(),
            localeManager = get(),
        )
    }
}
