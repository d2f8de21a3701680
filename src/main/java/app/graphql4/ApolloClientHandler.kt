package app.graphql4

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.apollo.cache.normalized.normalizedCache
import so.a_2

abstract class ApolloClientHandler(serverUrl: String, cacheFactory: NormalizedCacheFactory) {

    protected val logger = a_2.c("ApolloClientHandler")

    /**
     * Server URL and normalized cache are set once here. buildClient() implementations work from
     * this single builder instance.
     */
    val clientBuilder = ApolloClient.Builder()
        .serverUrl(serverUrl = serverUrl)
        .normalizedCache(cacheFactory)

    abstract fun buildClient(): ApolloClient
}
