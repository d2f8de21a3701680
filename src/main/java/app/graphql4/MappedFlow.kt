package app.graphql4

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo.exception.CacheMissException

/**
 * Each collect() collects upstream anew. All other responses, with other exceptions or none, pass
 * through unchanged and in order.
 */
internal class MappedFlow(private val upstream: Flow<ApolloResponse<out Operation.Data>>) :
    Flow<ApolloResponse<out Operation.Data>> {

    override suspend fun collect(collector: FlowCollector<ApolloResponse<out Operation.Data>>) {
        return upstream.collect(MappedCollector(collector))
    }


    private class MappedCollector(private val collector: FlowCollector<ApolloResponse<out Operation.Data>>) :
        FlowCollector<ApolloResponse<out Operation.Data>> {

        override suspend fun emit(value: ApolloResponse<out Operation.Data>) {
            // Responses that carry this exception are not forwarded.
            if (value.exception !is CacheMissException) {
                collector.emit(value)
            }
        }

    }
}
