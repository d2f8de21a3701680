/*
 * Converts a CreatePifAttributionMutation Response into an AttributionData result through
 * toProjectItem and emits it to the wrapped collector. The branches run in this order: error
 * unless ignoreErrors, then hasErrors() with a logged debugInfo, then error, then plain success.
 */
package app.network2

import app.content.mapper.toProjectItem
import app.graphql3.CreatePifAttributionMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.model.AttributionData
import kotlinx.coroutines.flow.FlowCollector
import app.response.Response

class ResultMapCollector(
    private val collector: FlowCollector<AssetFlowCollector<AttributionData>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler,
) : FlowCollector<Response> {
    override suspend fun emit(response: Response) {
        val error = response.error
        // data is cast only in the Success branches, so an ErrorResult never touches the payload.
        val value = if (!ignoreErrors && error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else if (response.hasErrors()) {
            val message = response.debugInfo.toString()
            ApolloClientHandler.getLogger(clientHandler).error { message }
            // When data or createPifAttribution is null, a default AttributionData() is emitted
            // instead, so Success always holds a value.
            AssetFlowCollector.Success((response.data as CreatePifAttributionMutation.Data?)?.createPifAttribution?.toProjectItem() ?: AttributionData())
        } else if (error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else {
            AssetFlowCollector.Success((response.data as CreatePifAttributionMutation.Data?)?.createPifAttribution?.toProjectItem() ?: AttributionData())
        }

        collector.emit(value)
    }

}
