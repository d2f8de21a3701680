package app.guild.access

import app.graphql4.FetchPolicy
import app.model.GuildLandingScreenData
import kotlinx.coroutines.flow.Flow

/** The guild landing's data for the voting experiment's [variant]: rails, selections, updates and watch-later torches. */
interface GetDiscoveryBackgroundUseCase {
    suspend fun execute(variant: String, hasJoinedDiscoveryV2: Boolean, fetchPolicy: FetchPolicy): Flow<GuildLandingScreenData>
}
