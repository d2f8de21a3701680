/*
 * Backs emote loading, reaction sending and feature checks with the federation API, the emotes
 * feature source and reaction analytics. A reaction send emits true only when the API reports a
 * success whose value is true, and every other outcome emits false. Positions are truncated to
 * whole seconds, so 2999 ms becomes 2.
 */
package app.emotes

import app.emotes.model.toDisplayableEmotesSync
import app.experiments.EmotesFeatureSource
import app.graphql4.AssetFlowCollector
import app.model.EmoteData
import app.model.TextWithIcon
import app.network2.FederationApi
import app.video.player.VideoAdActions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FederationEmotesRepository(
    private val federationApi: FederationApi,
    private val experimentEmotes: EmotesFeatureSource,
    private val videoReactionAnalyticsManager: VideoAdActions.Analytics,
) : EmotesRepository {

    override suspend fun loadEmotes(featuredEmoteSlugs: List<String>): Flow<DisplayableEmotesSync> {
        return federationApi.fetchEmotes(featuredEmoteSlugs).map { it.toDisplayableEmotesSync(false) }
    }

    /**
     * The feature switch is checked first, so enabledSlugs is not consulted while the feature is
     * off.
     */
    override fun isSlugEnabled(slug: String): Boolean =
        experimentEmotes.isEnabled() && slug in experimentEmotes.enabledSlugs()

    override fun flushAnalytics() {
        videoReactionAnalyticsManager.flush()
    }

    /** Each emote goes as a reaction to its scene (a moment of its video), at its time in whole seconds. */
    override suspend fun upsert(emotes: List<EmoteData>): Flow<Boolean> =
        federationApi.sendReactions(emotes.map { TextWithIcon(it.positionInMs / 1000, it.sceneGuid, it.videoGuid) })
            .map { it is AssetFlowCollector.Success && it.value }
}
