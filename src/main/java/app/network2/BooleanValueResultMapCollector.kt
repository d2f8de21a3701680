/*
 * Maps each IsGuildMemberQuery Response to a Boolean result for the wrapped collector. The branch
 * order is: error unless ignoreErrors, then hasErrors() with logging, then error, then data.
 */
package app.network2

import app.graphql3.IsGuildMemberQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.FlowCollector
import app.response.Response

class BooleanValueResultMapCollector(
    private val collector: FlowCollector<AssetFlowCollector<Boolean>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler,
) : FlowCollector<Response> {
    override suspend fun emit(response: Response) {
        val error = response.error
        val value = if (!ignoreErrors && error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else if (response.hasErrors()) {
            val message = response.debugInfo.toString()
            ApolloClientHandler.getLogger(clientHandler).error { message }
            // Comparing with true turns a null data, user or isGuildMember into false, so Success
            // never carries null.
            AssetFlowCollector.Success((response.data as IsGuildMemberQuery.Data?)?.user?.isGuildMember == true)
        } else if (error != null) {
            // This branch runs only when ignoreErrors is true and hasErrors() is false, so the
            // error still reaches the collector.
            AssetFlowCollector.ErrorResult(error)
        } else {
            AssetFlowCollector.Success((response.data as IsGuildMemberQuery.Data?)?.user?.isGuildMember == true)
        }

        collector.emit(value)
    }
}
