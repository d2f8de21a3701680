package app.guild.access

import app.graphql4.FetchPolicy
import app.model.GuildLandingScreenData
import app.network.GuildFederationRequest
import kotlinx.coroutines.flow.Flow

/** The guild landing's data for the voting experiment's [variant]: rails, selections, updates and watch-later torches. */
interface GetDiscoveryBackgroundUseCase {
    /** The CMS's landing of [variant] (for a member, [hasJoinedDiscoveryV2]) with the API's sections, under [fetchPolicy]. */
    suspend fun execute(variant: String, hasJoinedDiscoveryV2: Boolean, fetchPolicy: FetchPolicy): Flow<GuildLandingScreenData> =
        loadGuildData(variant, hasJoinedDiscoveryV2, fetchPolicy)

    suspend fun loadGuildData(guildId: String, isGuildMember: Boolean, request: GuildFederationRequest): Flow<GuildLandingScreenData>
}
