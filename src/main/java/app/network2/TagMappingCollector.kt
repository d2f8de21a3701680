/*
 * Maps each next kids torch query response to one AssetFlowCollector result for the wrapped
 * collector, converting the selection's torch fragment to a SeasonItem or reporting the exception
 * as ErrorResult.
 */
package app.network2

import app.content.mapper.toSourceItem
import app.graphql3.NextKidsTorchQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import app.model.SeasonItem
import kotlinx.coroutines.flow.FlowCollector
import network.Response

internal class TagMappingCollector(
  private val collector: FlowCollector<AssetFlowCollector<SeasonItem?>>,
  private val ignoreErrors: Boolean,
  private val clientHandler: ApolloClientHandler
) : FlowCollector<Response<NextKidsTorchQuery.Data>> {
  override suspend fun emit(value: Response<NextKidsTorchQuery.Data>) {
    val error = value.exception
    val data = value.data
    collector.emit(
      when {
        // Branch order matters: with ignoreErrors true, response errors are checked before the
        // exception, so both together yield Success.
        ignoreErrors.not().and(error != null) -> ErrorResult(error!!)
        // Errors in the response are logged; its data is still mapped.
        value.hasErrors() -> {
          clientHandler.logger.e { value.message.toString() }
          Success(data?.let { it.selection }?.torchFragment?.toSourceItem())
        }
        // An exception without response errors is reported whatever ignoreErrors says.
        error != null -> ErrorResult(error)
        else -> Success(data?.let { it.selection }?.torchFragment?.toSourceItem())
      }
    )
  }
}
