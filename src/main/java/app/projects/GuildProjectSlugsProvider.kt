/*
 * Builds a fixed list of seven project slugs, adds guild slugs only when the guild access policy
 * allows them, and emits the list once as a single-value flow.
 */
package app.projects

import app.contentful2.ProjectSlugsProvider
import app.guild.access.GuildAccessPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class GuildProjectSlugsProvider(
    private val guildAvailabilityUseCase: GuildAccessPolicy
) : ProjectSlugsProvider {

    override suspend fun getProjectSlugs(): Flow<List<String>> {
        val projects = buildList {
            addAll(
                listOf(
                    "project",
                    "episode",
                    "bonus",
                    "livestream",
                    "qr-code",
                    "next-episode",
                    "cta"
                )
            )

            // The policy is read once per call, so later availability changes show only on the
            // next call. For example, voting on and upsell off gives eight slugs.
            if (guildAvailabilityUseCase.isGuildVotingAvailable()) add("guild-voting")

            if (guildAvailabilityUseCase.isGuildUpsellAvailable()) add("guild-upsell")
        }

        return flowOf(projects)
    }
}
