package app.network2

import app.content.mapper.toSourceItem
import app.graphql3.NextTorchQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.model.SeasonItem
import ng.e_2
import wt.g_2

class ResultMappingCollector(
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
