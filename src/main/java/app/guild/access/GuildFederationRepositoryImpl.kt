/*
 * Assembles the guild landing screen data. The federation fetch is called for every caller.
 * Non-members get only its sections, while members get them merged with the CMS content.
 */
package app.guild.access

import app.datacache.ContentfulApi
import app.model.GuildLandingScreenData
import app.network.GuildFederationRequest
import app.network.getValue
import app.network.withFallback
import app.network2.FederationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GuildFederationRepositoryImpl(
    private val contentfulApi: ContentfulApi,
    private val federationApi: FederationApi,
) : GetDiscoveryBackgroundUseCase {
    override suspend fun loadGuildData(
        guildId: String,
        isGuildMember: Boolean,
        request: GuildFederationRequest,
    ): Flow<GuildLandingScreenData> {
        val guildRails = federationApi.fetchFederatedGuild(
            request = request,
        )

        // Non-members skip the CMS entirely. A null value, with null given to withFallback,
        // becomes a default GuildLandingScreenData.
        if (!isGuildMember) return guildRails.withFallback(null).map { it ?: GuildLandingScreenData() }

        // combine emits nothing until both flows have emitted once, and then rebuilds the screen
        // on each later emission of either. A side read as null leaves its lists empty and, for
        // the CMS, the header null.
        return combine(
            contentfulApi.fetchGuildContent(guildId),
            guildRails
        ) { contentfulFlow, federationFlow ->
            val contentFull = contentfulFlow.getValue<GuildLandingScreenData?>(null)
            val federation = federationFlow.getValue<GuildLandingScreenData?>(null)

            // Header and rails come from Contentful, the remaining sections from federation.
            GuildLandingScreenData(
                header = contentFull?.header,
                rails = contentFull?.rails ?: emptyList(),
                selections = federation?.selections ?: emptyList(),
                guildUpdates = federation?.guildUpdates ?: emptyList(),
                guildUserWatchLaterTorches = federation?.guildUserWatchLaterTorches ?: emptyList(),
            )
        }
    }
}
