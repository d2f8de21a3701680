/*
 * Turns the main API's guild landing results into screen data. Each result from
 * getGuildLandingData is cast to a result of the query's data. An error keeps its error. A
 * success's data goes through GuildLandingMapper, and null data stays null.
 */
package app.guild.access

import app.content.mapper.ImageUrlBuilder
import app.graphql3.GuildLandingFederationDataQuery
import app.graphql4.AssetFlowCollector
import app.graphql4.map
import app.mapper2.toCounters
import app.model.EventType
import app.model.GuildLandingScreenData
import app.model.Watchable
import app.model.WatchableSource
import app.model.findByCode
import app.network.GuildFederationRequest
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The guild landing's sections that the main API holds: the torch counts, the guild's updates and the viewer's watch-later torches. */
@Suppress("UNCHECKED_CAST")
suspend fun FederationApi.fetchFederatedGuild(request: GuildFederationRequest): Flow<AssetFlowCollector<GuildLandingScreenData?>> =
    getGuildLandingData(request).map { result ->
        (result as AssetFlowCollector<GuildLandingFederationDataQuery.Data?>).map { data -> data?.let(GuildLandingMapper::map) }
    }

/**
 * Extends ImageUrlBuilder so that poster paths can call getDirectUrl and getEncodedUrl. Updates
 * use the direct form and watch-later torches the encoded one.
 */
private object GuildLandingMapper : ImageUrlBuilder() {
    /**
     * A missing list or selection gives an empty one, and null updates are dropped. Each Watchable
     * uses the item's id as both id and guid. A torch's category is looked up from its type code
     * with findByCode.
     */
    fun map(data: GuildLandingFederationDataQuery.Data) = GuildLandingScreenData(
        selections = data.guildTorchesSelection?.toCounters().orEmpty(),
        guildUpdates = data.guildUpdates.orEmpty().filterNotNull().map { update ->
            Watchable(
                type = EventType.GuildUpdate,
                id = update.id,
                guid = update.id,
                title = update.title,
                poster = update.posterCloudinaryPath?.getDirectUrl(),
                source = WatchableSource(url = update.videoUrl),
                projectSlug = update.projectName,
            )
        },
        guildUserWatchLaterTorches = data.guildUserWatchLaterTorches.orEmpty().map { torch ->
            Watchable(
                type = EventType.Torch,
                id = torch.id,
                guid = torch.id,
                title = torch.title,
                poster = torch.posterCloudinaryPath?.getEncodedUrl(),
                category = findByCode(torch.type),
            )
        },
    )
}
