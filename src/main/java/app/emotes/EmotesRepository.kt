package app.emotes

import app.model.EmoteData
import kotlinx.coroutines.flow.Flow

/**
 * The emotes of the episode player: the emotes offered, whether a theater has them, and sending the viewer's emotes.
 * The view model calls [refresh] and [isEnabled]: its names for [flushAnalytics] and [isSlugEnabled].
 */
interface EmotesRepository {
    /** Called as emotes come in: the emotes' analytics are sent on. */
    fun refresh() = flushAnalytics()

    fun isEnabled(theaterSlug: String): Boolean = isSlugEnabled(theaterSlug)

    /** Sends [emotes]; emits true once they are stored. */
    suspend fun upsert(emotes: List<EmoteData>): Flow<Boolean>

    /** The emotes of [featuredEmoteSlugs], as each response of the API gives them. */
    suspend fun loadEmotes(featuredEmoteSlugs: List<String>): Flow<DisplayableEmotesSync>

    fun isSlugEnabled(slug: String): Boolean

    fun flushAnalytics()
}
