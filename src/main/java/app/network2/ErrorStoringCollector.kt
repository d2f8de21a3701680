/*
 * Handles responses to the watch position upsert mutation: usable data is mapped to a history
 * position and submitted under key through a fresh fetch builder from baseApiClient, then
 * Success(Unit) is emitted, while a reportable exception becomes ErrorResult. The submit runs
 * before the downstream emit, since the when is evaluated first.
 */
package app.network2

import app.content.mapper.toHistoryPosition
import app.graphql3.UpsertWatchPositionMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import kotlinx.coroutines.flow.FlowCollector
import network.Response

internal class ErrorStoringCollector(
  private val collector: FlowCollector<AssetFlowCollector<Unit>>,
  private val ignoreErrors: Boolean,
  private val clientHandler: ApolloClientHandler,
  private val baseApiClient: BaseApiClient,
  private val key: String
) : FlowCollector<Response<UpsertWatchPositionMutation.Data>> {
  override suspend fun emit(value: Response<UpsertWatchPositionMutation.Data>) {
    val error = value.exception
    val data = value.data
    collector.emit(
      when {
        // With ignoreErrors true, an exception plus response errors still ends in a submit and
        // Success.
        ignoreErrors.not().and(error != null) -> ErrorResult(error!!)
        // Errors in the response are logged; its data is still stored.
        value.hasErrors() -> {
          clientHandler.logger.e { value.message.toString() }
          data?.upsertWatchPosition?.toHistoryPosition()?.also {
            baseApiClient.createFetchBuilder().submit(key to it)
          }
          Success(Unit)
        }
        error != null -> ErrorResult(error)
        else -> {
          data?.upsertWatchPosition?.toHistoryPosition()?.also {
            baseApiClient.createFetchBuilder().submit(key to it)
          }
          // Emitted even when data or the position is null and nothing was submitted.
          Success(Unit)
        }
      }
    )
  }
}
