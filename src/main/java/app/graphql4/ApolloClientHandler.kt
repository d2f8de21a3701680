/*
 * Prepares an Apollo client builder with the given server URL and normalized cache; subclasses
 * turn it into a client in buildClient, which apolloClient calls lazily once.
 */
package app.graphql4

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.normalizedCache
import io.github.oshai.kotlinlogging.KotlinLogging

abstract class ApolloClientHandler(serverUrl: String, cacheFactory: NormalizedCacheFactory) {

    val logger = KotlinLogging.logger("ApolloClientHandler")

    /**
     * Built at construction, before any subclass code runs.
     */
    val clientBuilder = ApolloClient.Builder()
        .serverUrl(serverUrl = serverUrl)
        .normalizedCache(cacheFactory)

    abstract fun buildClient(): ApolloClient

    /** The client that [buildClient] gives, built on first use. */
    open val apolloClient: ApolloClient by lazy { buildClient() }
}
