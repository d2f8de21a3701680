/*
 * Streams Contentful entries for a slug and type as screen data, gated by the TelveViaConfig
 * experiment. When the experiment is off, it emits a single null. Otherwise each fetch result maps
 * to its value, and errors are logged and turned into null.
 */
package app.callbacks

import app.datacache.ContentfulApi
import app.model.TelveViaScreenData
import app.experiments.TelveViaConfig
import app.util.stackTraceToString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import logging.LoggerFactory.getLogger as createLogger
import app.graphql4.getOrDefault
import app.graphql4.onError

class TelveViaUseCaseImpl(
    private val contentfulApi: ContentfulApi,
    private val experimentTelveVia: TelveViaConfig
) : Invoker {

    override suspend operator fun invoke(slug: String, type: String): Flow<TelveViaScreenData?> {
        // isEnabled is checked once per invoke, so a flow already returned does not react to later
        // changes.
        if (!experimentTelveVia.isEnabled()) {
            return flowOf(null)
        }
        return contentfulApi.fetchEntries(experimentTelveVia.spaceId(), slug, type).mapLatest { result ->
            // Failures are logged and mapped to null
            result.onError { exception -> logger.error { exception.stackTraceToString() } }
            result.getOrDefault(null)
        }
    }

    private companion object {
        val logger = createLogger("TelveViaUseCaseImpl")
    }
}
