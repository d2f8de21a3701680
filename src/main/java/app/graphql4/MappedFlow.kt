/*
 * Wraps an Apollo response flow: collect hands the upstream a MappedCollector around the caller's
 * collector, which forwards each response unless its exception is a CacheMissException, so cache
 * misses are silently skipped while other errors still reach the caller. Each collect calls
 * upstream.collect anew.
 */
package app.graphql4

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo.exception.CacheMissException

internal class MappedFlow<D : Operation.Data>(private val upstream: Flow<ApolloResponse<D>>) :
    Flow<ApolloResponse<D>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<D>>) {
        return upstream.collect(MappedCollector(collector))
    }


    private class MappedCollector<D : Operation.Data>(private val collector: FlowCollector<ApolloResponse<D>>) :
        FlowCollector<ApolloResponse<D>> {

        override suspend fun emit(value: ApolloResponse<D>) {
            // Responses that carry this exception are not forwarded.
            if (value.exception !is CacheMissException) {
                collector.emit(value)
            }
        }

    }
}
