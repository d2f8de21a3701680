/*
 * Supplies the allowed project slugs by turning each result from the federation API flow into a
 * plain list. Collectors see only lists and never a result wrapper or an error.
 */
package app.projects

import app.contentful2.AllowedProjectSlugsSource
import app.logging.LoggerFactory
import app.network2.FederationApi
import app.result.getOrDefault
import app.result.onFailure
import app.util.formatException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class AllowedProjectSlugsProvider(
    private val federationApi: FederationApi
) : AllowedProjectSlugsSource {

    companion object {
        private val logger = LoggerFactory.getLogger("AllowedProjectSlugsProviderImpl")
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun getAllowedProjectSlugs(): Flow<List<String>> {
        // With mapLatest, if a newer result arrives while an older one is still being mapped, work
        // on the older one is cancelled.
        return federationApi.fetchAllowedProjectSlugs()
            .mapLatest { result ->
                // Failures are logged and replaced by an empty list
                result.onFailure { e ->
                    logger.error { formatException(e) }
                }
                result.getOrDefault(emptyList())
            }
    }
}
