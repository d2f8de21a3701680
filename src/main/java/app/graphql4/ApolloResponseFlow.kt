package app.graphql4

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.FetchPolicy as ApolloFetchPolicy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The fetch policy that a caller asks for; [FetchPolicy.Default] leaves the client's own. */
typealias FetchPolicyOptions = FetchPolicy

/** Apollo's policy for these options, or null for [FetchPolicy.Default]. */
fun FetchPolicyOptions.toFetchPolicy(): ApolloFetchPolicy? = with(FetchPolicyMapper) { toFetchPolicy() }

/**
 * The responses of one Apollo call. A response that only reports a cache miss is dropped (see
 * [MappedFlow]); each other one becomes a result: the error that ended the request, or the
 * transformed response.
 */
class ApolloResponseFlow<D : Operation.Data>(private val responses: Flow<ApolloResponse<D>>) {

    fun <T> mapResponse(transform: (ApolloResponse<D>) -> T): Flow<AssetFlowCollector<T>> =
        MappedFlow(responses).map { response ->
            val exception = response.exception
            if (exception != null) AssetFlowCollector.ErrorResult(exception)
            else AssetFlowCollector.Success(transform(response))
        }
}
