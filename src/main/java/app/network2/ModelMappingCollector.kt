/*
 * Feeds the wrapped collector one AssetFlowCollector<SeasonItem?> per e_2, built by mapping
 * torchVoteTorch.torchFragment of a TorchDetailsQuery.Data through toSourceItem.
 */
package app.network2

import app.content.mapper.toSourceItem
import app.graphql3.TorchDetailsQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.model.SeasonItem
import ng.e_2
import wt.g_2

class ModelMappingCollector(
    private val collector: g_2<AssetFlowCollector<SeasonItem?>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler
) : g_2<e_2> {
    override suspend fun b(value: e_2) {
        collector.b(
            when {
                !ignoreErrors && value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                else -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(clientHandler).e(SummaryLogMessage("${value.d}"))
                        // Any null step in the chain yields Success(null) rather than an error.
                        // Field c must be a TorchDetailsQuery.Data or null, or the cast throws
                        // ClassCastException.
                        AssetFlowCollector.Success((value.c as TorchDetailsQuery.Data?)?.torchVoteTorch?.torchFragment?.toSourceItem())
                    }
                    else -> when {
                        // This branch is reached only when a() is false. For example, ignoreErrors
                        // true, e non-null and a() false still produce an ErrorResult.
                        value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                        else -> AssetFlowCollector.Success((value.c as TorchDetailsQuery.Data?)?.torchVoteTorch?.torchFragment?.toSourceItem())
                    }
                }
            }
        )
    }
}
