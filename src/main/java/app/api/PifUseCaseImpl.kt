/*
 * Turns the federation and content API result flows into plain value flows. Each emitted result is
 * logged with its stack trace and project argument when it failed, then replaced by its value or a
 * default: null, or false for mutations. Every mapping goes through mapLatest, imported as I, so a
 * newer emission cancels an unfinished transform. All four methods share one logger.
 */
package app.api

import app.datacache.ContentfulApi
import app.network2.FederationApi
import app.graphql4.getOrDefault
import app.graphql4.onError
import app.util.stackTraceToString
import logging.LoggerFactory
import logging.e
import kotlinx.coroutines.flow.mapLatest as I
import kotlinx.coroutines.flow.Flow

class PifUseCaseImpl(
    private val federationApi: FederationApi,
    private val contentfulApi: ContentfulApi
) : GraphQlClient {

    // Logs a failed result and emits its value, or null when it failed
    override suspend fun query(project: String): Flow<String?> {
        // A failed result and a successful null both reach collectors as null.
        return federationApi.queryProject(project)
            .I { result ->
                result.onError { e ->
                    logger.e { e.stackTraceToString() + " :: " + mapOf("project" to project) }
                }
                result.getOrDefault(null)
            }
    }

    // Logs a failed result and emits its value, or false when it failed
    override suspend fun mutate(project: String): Flow<Boolean> {
        return federationApi.mutateProject(project)
            .I { result ->
                result.onError { e ->
                    logger.e { e.stackTraceToString() + " :: " + mapOf("project" to project) }
                }
                result.getOrDefault(false)
            }
    }

    /**
     * Subscription updates follow the same rule: failures are logged, then emitted as null.
     */
    override suspend fun subscribe(project: String): Flow<String?> {
        return federationApi.subscribeProject(project)
            .I { result ->
                result.onError { e ->
                    logger.e { e.stackTraceToString() + " :: " + mapOf("project" to project) }
                }
                result.getOrDefault(null)
            }
    }

    override suspend fun watch(query: String): Flow<String?> {
        // This is the only method that reads from the content API, and it logs its query under the
        // "project" key.
        return contentfulApi.watchProject(query)
            .I { result ->
                result.onError { e ->
                    logger.e { e.stackTraceToString() + " :: " + mapOf("project" to query) }
                }
                result.getOrDefault(null)
            }
    }

    companion object {
        /**
         * The companion keeps one logger, with a fixed tag, for all instances.
         */
        private val logger = LoggerFactory.getLogger("PIFUseCaseImpl")
    }


}
