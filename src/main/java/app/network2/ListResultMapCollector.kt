/*
 * Emits the user's imageOptions from an ImageOptionsQuery Response as a list result. An error
 * becomes ErrorResult unless ignoreErrors is set and hasErrors() is true, in which case debugInfo
 * is logged first.
 */
package app.network2

import app.graphql3.ImageOptionsQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.FlowCollector
import app.response.Response

class ListResultMapCollector(
    private val collector: FlowCollector<AssetFlowCollector<List<Any>>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler,
) : FlowCollector<Response> {
    override suspend fun emit(response: Response) {
        val error = response.error
        // With ignoreErrors false, any non-null error ends the mapping here, whatever data the
        // response holds.
        val value = if (!ignoreErrors && error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else if (response.hasErrors()) {
            val message = response.debugInfo.toString()
            ApolloClientHandler.getLogger(clientHandler).error {
                message
            }
            // orEmpty means that a null data, user or imageOptions emits Success with an empty
            // list.
            AssetFlowCollector.Success((response.data as ImageOptionsQuery.Data?)?.user?.imageOptions.orEmpty())
        } else if (error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else {
            AssetFlowCollector.Success((response.data as ImageOptionsQuery.Data?)?.user?.imageOptions.orEmpty())
        }

        collector.emit(value)
    }
}
