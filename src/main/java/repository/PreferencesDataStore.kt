package repository

import tracks.Track

/**
 * The player's stored choices: captions on or off, and the audio and text languages.
 */
interface PreferencesDataStore {
    suspend fun isClosedCaptionsEnabled(): Boolean
    suspend fun setClosedCaptionsEnabled(enabled: Boolean)
    suspend fun setAudioTrackLanguage(track: Track)
    suspend fun getAudioTrackLanguage(): String?
    suspend fun setTextTrackLanguage(track: Track)
    suspend fun getTextTrackLanguage(): String?
}
