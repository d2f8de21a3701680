/*
 * Saves the closed-caption switch and the preferred audio and text track languages in a
 * Preferences DataStore reached through the given context. Each getter reads one snapshot of the
 * stored data and returns the value for its key. Each setter makes one edit. The language setters
 * remove their key when the track has no language, so a later read gives null rather than an old
 * choice.
 */
package app.videoplayer2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.firstOrNull
import repository.PreferencesDataStore
import tracks.Track

class PlayerPreferences(
    private val context: Context
) : PreferencesDataStore {

    /**
     * The store's file takes this name, and the delegate builds the store from the context on
     * first access.
     */
    private val Context.store: DataStore<Preferences> by preferencesDataStore(name = "angel_videoplayer_prefs")

    override suspend fun isClosedCaptionsEnabled(): Boolean {
        // This reads only the first emitted snapshot. An empty flow or a missing key yields false,
        // so captions are off until they are set.
        return context.store.data.firstOrNull()?.get(PreferenceKeys.CLOSED_CAPTIONS_KEY) ?: false
    }

    override suspend fun setClosedCaptionsEnabled(enabled: Boolean) {
        context.store.edit {
            it[PreferenceKeys.CLOSED_CAPTIONS_KEY] = enabled
        }
    }

    override suspend fun setAudioTrackLanguage(track: Track) {
        // A track with a null language clears the saved audio language instead of keeping the
        // previous one.
        if (track.language != null) {
            context.store.edit {
                it[PreferenceKeys.AUDIO_TRACK_LANGUAGE_KEY] = track.language!!
            }
        } else {
            context.store.edit {
                it.remove(PreferenceKeys.AUDIO_TRACK_LANGUAGE_KEY)
            }
        }
    }

    override suspend fun getAudioTrackLanguage(): String? {
        // Returns null if no language was ever saved or the key was removed.
        return context.store.data.firstOrNull()?.get(PreferenceKeys.AUDIO_TRACK_LANGUAGE_KEY)
    }

    override suspend fun setTextTrackLanguage(track: Track) {
        // This follows the same rule as the audio setter: a null language removes the text
        // language key.
        if (track.language != null) {
            context.store.edit {
                it[PreferenceKeys.TEXT_TRACK_LANGUAGE_KEY] = track.language!!
            }
        } else {
            context.store.edit {
                it.remove(PreferenceKeys.TEXT_TRACK_LANGUAGE_KEY)
            }
        }
    }

    override suspend fun getTextTrackLanguage(): String? {
        return context.store.data.firstOrNull()?.get(PreferenceKeys.TEXT_TRACK_LANGUAGE_KEY)
    }

    /**
     * These key strings name the stored entries, so renaming one makes earlier saved values
     * unreadable.
     */
    private object PreferenceKeys {
        val CLOSED_CAPTIONS_KEY = booleanPreferencesKey("is_closed_captions_enabled")
        val AUDIO_TRACK_LANGUAGE_KEY = stringPreferencesKey("audio_track_language")
        val TEXT_TRACK_LANGUAGE_KEY = stringPreferencesKey("text_track_language")
    }

    companion object
}
