/*
 * Converts FetchPolicy values to Apollo's equivalents; Default yields null.
 */
package app.graphql4

import com.apollographql.apollo.cache.normalized.FetchPolicy as ApolloFetchPolicy

internal object FetchPolicyMapper {

    internal fun FetchPolicy.toFetchPolicy(): ApolloFetchPolicy? {
        // The when has no else branch, so each new FetchPolicy value must be mapped here.
        return when (this) {
            FetchPolicy.NetworkFirst -> ApolloFetchPolicy.NetworkFirst
            FetchPolicy.CacheOnly -> ApolloFetchPolicy.CacheOnly
            FetchPolicy.CacheFirst -> ApolloFetchPolicy.CacheFirst
            FetchPolicy.Default -> null
        }
    }
}
