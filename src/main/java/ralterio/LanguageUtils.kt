/*
 * Chooses audio and caption languages from the app's language tag and wires the player's
 * dependency graph with Koin. resolveLanguages calls the two find functions against the available
 * audio and text tracks and packs the result into TrackSelectorParams, which
 * TrackPreferenceController applies when no languages are stored. The player module binds shared
 * singletons for the player, its stores and listeners, and builds a new use case on each
 * injection.
 */
package ralterio

import tracks.Track
import tracks.Tracks
import playerapi.TrackSelector
import java.util.Locale
import org.koin.dsl.module
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import app.videoplayer2.PlayerComponents
import app.videoplayer2.PlayerPreferences
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import config.AppConfig
import hls.VideoContentToHlsMapper
import mux.stats.MuxStatsListener
import mux.stats.MuxStatsManager
import mux.stats.PlaybackEventListener
import mux.stats.PlaybackListener
import org.koin.android.ext.koin.androidContext
import repository.PreferencesDataStore
import repository.VideoPlayerRepository
import videoplayer.observers.ObserveVideoContent
import videoplayer.observers.ObserveVideoPlayerState
import videoplayer.usecases.ApplyPlayerConfig
import videoplayer.usecases.DispatchPlayerAction
import videoplayer.usecases.GetPlaybackSettings
import videoplayer.usecases.GetPlayerState
import videoplayer.usecases.GetSubtitles
import videoplayer.usecases.PreparePlayer
import videoplayer.usecases.SelectTrack
import videoplayer.usecases.SetPlaybackEnabled

// Picks the track matching the given tag, falling back to an English track
fun findAudioLanguage(currentLanguageTag: String, tracks: List<Track>): String? =
    tracks.firstOrNull { currentLanguageTag.equals(it.language, ignoreCase = true) }?.language
        ?.takeIf { it.isNotBlank() } ?:
    tracks.firstOrNull() { current -> current.language == Locale.ENGLISH.toLanguageTag() }?.language

/**
 * Same lookup as for audio: a case-insensitive exact tag match wins, a blank match language falls
 * through, and the fallback compares with the English tag case-sensitively; null when neither
 * exists.
 */
fun findTextLanguage(currentLanguageTag: String, tracks: List<Track>): String? =
    tracks.firstOrNull { currentLanguageTag.equals(it.language, ignoreCase = true) }?.language
        ?.takeIf { it.isNotBlank() } ?:
    tracks.firstOrNull() { current -> current.language == Locale.ENGLISH.toLanguageTag() }?.language

/**
 * An exact match is required, so "de-AT" does not match a "de" track and falls back to English.
 */
fun resolveLanguages(
    currentLanguageTag: String,
    allAvailableTracks: Tracks,
): TrackSelectorParams {
    val defaultTag = Locale.ENGLISH.toLanguageTag()
    // With an English app language nothing is forced: both tags are null and captions stay off.
    if (currentLanguageTag.equals(defaultTag, ignoreCase = true)) {
        return TrackSelectorParams(null, null, false)
    }

    val audioTag = findAudioLanguage(currentLanguageTag, allAvailableTracks.availableAudioTracks)
    val textTag = findTextLanguage(currentLanguageTag, allAvailableTracks.availableTextTracks)

    // Captions only when the audio is in another language and a text track exists
    val captionsEnabled = !audioTag.isNullOrBlank()
            && !currentLanguageTag.contains(audioTag, ignoreCase = true)
            && !textTag.isNullOrBlank()

    // Example: tag "de", audio [en], text [de] gives audio "en", text "de" and captions on; with
    // audio [de], "de" contains "de", so captions are off.
    return TrackSelectorParams(audioTag, textTag, captionsEnabled)
}

val playerModule = module {
    // The analytics presenters that the player and its playback listener report through.
    includes(app.video.player.videoModule, app.video.player.videoEventModule, app.video.player.videoControlModule)
    // The Kotlin player API's track selector is TrackPreferenceController, driving the shared
    // DefaultTrackSelector with the stored preferences and the locale controller.
    single<TrackSelector> {
        TrackPreferenceController(
            selector = get(),
            preferencesDataStore = get(),
            localeManager = get(),
        )
    }
    // The player, its stores and its parts: one of each, shared by the use cases and the screens.
    single { DefaultTrackSelector(androidContext()) }
    single<PreferencesDataStore> { PlayerPreferences(androidContext()) }
    single { VideoContentStore() }
    single { PlayerStateStore() }
    single { VideoContentToHlsMapper(DefaultDataSource.Factory(androidContext()), get()) }
    single<PlaybackListener> { PlaybackEventListener(get(), get(), get(), get(), get()) }
    single<MuxStatsListener> { MuxStatsManager(androidContext(), get(), get(), get()) }
    // Ad events are all enabled only in debug builds, read from AppConfig.
    single {
        PlayerController(
            androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            allAdEventsEnabled = get<AppConfig>().isDebug,
        )
    }
    // The same PlayerController singleton fills two of the repository's parameters.
    single<VideoPlayerRepository> { PlayerComponents(get(), get<PlayerController>(), get<PlayerController>(), get(), get(), get()) }
    // Use cases and observers are factories, so each injection gets a fresh instance over the
    // shared singletons.
    factory { ApplyPlayerConfig(get(), get()) }
    factory { DispatchPlayerAction(get()) }
    factory { GetPlaybackSettings(get()) }
    factory { GetPlayerState(get()) }
    factory { GetSubtitles(get()) }
    factory { PreparePlayer(get(), get(), get(), get()) }
    factory { SelectTrack(get(), get()) }
    factory { SetPlaybackEnabled(get(), get()) }
    factory { ObserveVideoContent(get()) }
    factory { ObserveVideoPlayerState(get()) }
}
