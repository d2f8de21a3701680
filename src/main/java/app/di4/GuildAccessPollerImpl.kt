/*
 * Wraps session and source lookups in flows that keep retrying until they succeed. poll reloads
 * the session data and throws while the user is not a guild member, so retry waits delayMillis and
 * runs it again, with no limit on attempts. watchSource maps the federation source URLs with
 * missing values turned into null. A null or any error makes it wait and then collect the upstream
 * again, so only non-null URLs are emitted.
 */
package app.di4

import app.account.SessionController
import logging.LoggerFactory
import app.network2.FederationApi
import app.graphql4.valuesOrDefault
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retry

internal class GuildAccessPollerImpl(
    private val accountUseCase: SessionController,
    private val federationApi: FederationApi
) : GuildAccessPoller {

    private val logger = LoggerFactory.create("GuildAccessPollerImpl")

    override suspend fun poll(delayMillis: Long): Flow<Unit> {
        return flow<Unit> {
            logger.info { "Polling for user data" }
            accountUseCase.getSessionData()
            // A null session value counts as not a member, and so does a null flag.
            if (accountUseCase.getSessionFlow().value?.isGuildMember != true) {
                throw IllegalStateException("User is not guild")
            }
        }.retry {
            delay(delayMillis)
            true
        }
    }

    override suspend fun watchSource(delayMillis: Long, sourceName: String): Flow<String> {
        return federationApi.sourceUrls(sourceName)
            .valuesOrDefault(null)
            .onEach {
                if (it == null) throw IllegalStateException("Source URL is null")
            }.retry {
                delay(delayMillis)
                true
            }.filterNotNull()
    }
}
