/*
 * Maps each incoming e_2 onto one AssetFlowCollector result and passes it to the wrapped
 * collector. The result is either an ErrorResult carrying e, or a Success holding the Data's
 * torchVoteScoreAndConfidence converted by toCredits. Field e is checked before a() is called, so
 * ignoreErrors changes the outcome only when a() returns true.
 */
package app.network2

import app.content.mapper.toCredits
import app.graphql3.TorchResultsQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.model.TorchResults
import ng.e_2
import wt.g_2

class DetailMappingCollector(
    private val collector: g_2<AssetFlowCollector<TorchResults?>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler
) : g_2<e_2> {
    override suspend fun b(value: e_2) {
        collector.b(
            when {
                // With ignoreErrors false, any non-null e ends here, whatever a() returns.
                !ignoreErrors && value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                else -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(clientHandler).e(SummaryLogMessage("${value.d}"))
                        AssetFlowCollector.Success((value.c as TorchResultsQuery.Data?)?.torchVoteScoreAndConfidence?.toCredits())
                    }
                    else -> when {
                        value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                        else -> AssetFlowCollector.Success((value.c as TorchResultsQuery.Data?)?.torchVoteScoreAndConfidence?.toCredits())
                    }
                }
            }
        )
    }
}
