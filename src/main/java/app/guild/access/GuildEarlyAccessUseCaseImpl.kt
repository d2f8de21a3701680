/*
 * Loads the early-access guild entry from the CMS for the id the early-access experiment supplies.
 * Without an id, it returns a one-item flow of null and makes no request. Each response goes to
 * collectWithHandler, whose handler logs the throwable's stack trace, and is then read as a
 * nullable summary with null as the default.
 */
package app.guild.access

import app.datacache.ContentfulApi
import app.experiments.ExperimentGuildEarlyAccess
import app.logging.LoggerFactory
import app.model.GuildEarlyAccessDatum as GuildSummary
import app.network.collectWithHandler
import app.network.getValue
import app.util.stackTraceToString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import logging.e

class GuildEarlyAccessUseCaseImpl(
    private val contentfulApi: ContentfulApi,
    private val experimentGuildEarlyAccess: ExperimentGuildEarlyAccess,
) : GuildEarlyAccessUseCase {

    override suspend fun loadEarlyAccessGuild(guildId: String): Flow<GuildSummary?> {
        val earlyAccessId = experimentGuildEarlyAccess.earlyAccessId

        if (earlyAccessId == null) {
            return flowOf(null)
        }

        return contentfulApi.fetchEarlyAccessGuild(earlyAccessId, guildId)
            .mapLatest {
                it.collectWithHandler { throwable ->
                    logger.e { throwable.stackTraceToString() }
                }

                it.getValue<GuildSummary?>(null)
            }
    }

    companion object {
        private val logger = LoggerFactory.getLogger("GuildEarlyAccessUseCaseImpl")
    }
}
