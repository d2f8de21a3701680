/*
 * Converts each guild landing federation query response into one AssetFlowCollector result for the
 * wrapped collector, mapping the whole data object with toLandingScreenData on success or passing
 * the exception on as ErrorResult.
 */
package app.network2

import app.content.landing.toLandingScreenData
import app.graphql3.GuildLandingFederationDataQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import app.model.GuildLandingScreenData
import kotlinx.coroutines.flow.FlowCollector
import network.Response

internal class ResultMappingCollector(
  private val collector: FlowCollector<AssetFlowCollector<GuildLandingScreenData?>>,
  private val ignoreErrors: Boolean,
  private val clientHandler: ApolloClientHandler
) : FlowCollector<Response<GuildLandingFederationDataQuery.Data>> {
  override suspend fun emit(value: Response<GuildLandingFederationDataQuery.Data>) {
    val error = value.exception
    val data = value.data
    collector.emit(
      when {
        // With ignoreErrors false any exception is final, even if response data exists.
        ignoreErrors.not().and(error != null) -> ErrorResult(error!!)
        // Errors in the response are logged; its data is still mapped.
        value.hasErrors() -> {
          clientHandler.logger.e { value.message.toString() }
          // Null data gives Success(null); a non-null object is mapped as a whole.
          Success(data?.let { it.toLandingScreenData() })
        }
        error != null -> ErrorResult(error)
        else -> Success(data?.let { it.toLandingScreenData() })
      }
    )
  }
}
