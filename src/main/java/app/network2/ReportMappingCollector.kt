/*
 * Maps each next film query response to one AssetFlowCollector result for the wrapped collector;
 * seasonItem converts the next torch film's fragment so both success branches share one mapping.
 */
package app.network2

import app.content.mapper.toSourceItem
import app.graphql3.NextFilmQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import app.model.SeasonItem
import kotlinx.coroutines.flow.FlowCollector
import network.Response

internal class ReportMappingCollector(
  private val collector: FlowCollector<AssetFlowCollector<SeasonItem?>>,
  private val ignoreErrors: Boolean,
  private val clientHandler: ApolloClientHandler
) : FlowCollector<Response<NextFilmQuery.Data>> {
  override suspend fun emit(value: Response<NextFilmQuery.Data>) {
    val errorMessage = value.exception
    val rawData = value.data
    collector.emit(
      when {
        // An exception wins here only when ignoreErrors is false; otherwise response errors are
        // checked first.
        !ignoreErrors && errorMessage != null -> ErrorResult(errorMessage)
        // Errors in the response are logged; its data is still mapped.
        value.hasErrors() -> {
          clientHandler.logger.e { value.message.toString() }
          Success(seasonItem(rawData))
        }
        // Reached when ignoreErrors is true and the response carries no errors, so the exception
        // is still reported.
        errorMessage != null -> ErrorResult(errorMessage)
        else -> Success(seasonItem(rawData))
      }
    )
  }

  private fun seasonItem(data: NextFilmQuery.Data?): SeasonItem? =
    data?.guildTorchesSelectionNextTorchFilm
      ?.torchFragment
      ?.toSourceItem()
}
