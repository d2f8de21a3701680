package app.guild.access

import app.model.GuildEarlyAccessDatum
import kotlinx.coroutines.flow.Flow

/** A guild's early-access offer (its texts, links and the player's toast), or null without one. */
interface GuildEarlyAccessUseCase {
    suspend fun loadEarlyAccessGuild(guildId: String): Flow<GuildEarlyAccessDatum?>
}
