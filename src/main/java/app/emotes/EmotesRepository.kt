package app.emotes

import app.model.EmoteData
import kotlinx.coroutines.flow.Flow

/** The emotes of the episode player: whether a theater has them, and sending the viewer's emotes. */
interface EmotesRepository {
    /** Called as emotes come in: the emotes' analytics are sent on. */
    fun refresh()

    fun isEnabled(theaterSlug: String): Boolean

    /** Sends [emotes]; emits true once they are stored. */
    suspend fun upsert(emotes: List<EmoteData>): Flow<Boolean>
}
