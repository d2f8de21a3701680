/*
 * Turns each livestream query response into one AssetFlowCollector result for the wrapped
 * collector: ErrorResult for a reportable exception, otherwise Success with the livestream
 * fragment mapped to a Livestream.
 */
package app.network2

import app.content.mapper.toPlayableFull
import app.graphql3.LivestreamByIdQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import app.model.Livestream
import kotlinx.coroutines.flow.FlowCollector
import network.Response

internal class EntryMappingCollector(
  private val collector: FlowCollector<AssetFlowCollector<Livestream?>>,
  private val ignoreErrors: Boolean,
  private val clientHandler: ApolloClientHandler
) : FlowCollector<Response<LivestreamByIdQuery.Data>> {
  override suspend fun emit(value: Response<LivestreamByIdQuery.Data>) {
    val error = value.exception
    val data = value.data
    collector.emit(
      when {
        // Only with ignoreErrors false does an exception win over response errors; the !! holds
        // because error was just checked.
        ignoreErrors.not().and(error != null) -> ErrorResult(error!!)
        // Errors in the response are logged; its data is still mapped.
        value.hasErrors() -> {
          clientHandler.logger.e { value.message.toString() }
          Success(data?.livestream?.livestreamFragment?.toPlayableFull())
        }
        // Reached only when ignoreErrors is true and the response has no errors, so the exception
        // is still reported.
        error != null -> ErrorResult(error)
        else -> Success(data?.livestream?.livestreamFragment?.toPlayableFull())
      }
    )
  }
}
