/*
 * Reads viewer.region from a ViewerRegionQuery Response and emits it as a nullable String result.
 * Errors become ErrorResult unless ignoreErrors is set and hasErrors() is true, in which case
 * debugInfo is logged and the region is still emitted.
 */
package app.network2

import app.graphql3.ViewerRegionQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.FlowCollector
import app.response.Response

class StringResultMapCollector(
    private val collector: FlowCollector<AssetFlowCollector<String?>>,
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
            // region passes through unchanged, so a null data, viewer or region gives
            // Success(null), not ErrorResult.
            AssetFlowCollector.Success(
                (response.data as ViewerRegionQuery.Data?)?.viewer?.region
            )
        } else if (error != null) {
            // This branch runs only when ignoreErrors is true and hasErrors() is false, so the
            // error still reaches the collector.
            AssetFlowCollector.ErrorResult(error)
        } else {
            AssetFlowCollector.Success(
                (response.data as ViewerRegionQuery.Data?)?.viewer?.region
            )
        }

        collector.emit(value)
    }
}
