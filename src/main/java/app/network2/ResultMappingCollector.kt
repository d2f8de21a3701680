package app.network2

import app.content.landing.toLandingScreenData
import app.graphql3.GuildLandingFederationDataQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import app.model.GuildLandingScreenData
import kotlinx.coroutines.flow.FlowCollector
import com.apollographql.apollo.api.ApolloResponse as Response
import app.content.mapper.toSourceItem
import app.graphql3.NextTorchQuery
import app.model.SeasonItem
import ng.e_2
import wt.g_2

/**
 * ignoreErrors only changes the outcome when an exception arrives together with response errors:
 * then the data is mapped instead of failing.
 */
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
        // `and` is a plain call, so error is not smart-cast and needs `!!`; this branch requires
        // error to be non-null.
        ignoreErrors.not().and(error != null) -> ErrorResult(error!!)
        // Errors in the response are logged; its data is still mapped.
        value.hasErrors() -> {
          clientHandler.logger.e { value.errors.toString() }
          Success(data?.let { it.toLandingScreenData() })
        }
        // With ignoreErrors set and no response errors, the exception still fails the result.
        error != null -> ErrorResult(error)
        else -> Success(data?.let { it.toLandingScreenData() })
      }
    )
  }
}

class NextTorchMappingCollector(
    private val collector: g_2<AssetFlowCollector<SeasonItem?>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler
) : g_2<e_2> {
    override suspend fun b(value: e_2) {
        collector.b(
            when {
                // With ignoreErrors false, a non-null e wins over a() and ends here as
                // ErrorResult.
                !ignoreErrors && value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                else -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(clientHandler).e(SummaryLogMessage("${value.d}"))
                        // A null c or any null link in the chain gives Success(null). A c of
                        // another type throws ClassCastException.
                        AssetFlowCollector.Success((value.c as NextTorchQuery.NextTorchData?)?.selection?.torchFragment?.toSourceItem())
                    }
                    else -> when (value.e != null) {
                        // Reached only when ignoreErrors is true and a() is false.
                        true -> AssetFlowCollector.ErrorResult(value.e!!)
                        false -> {
                            AssetFlowCollector.Success((value.c as NextTorchQuery.NextTorchData?)?.selection?.torchFragment?.toSourceItem())
                        }
                    }
                }
            }
        )
    }
}
