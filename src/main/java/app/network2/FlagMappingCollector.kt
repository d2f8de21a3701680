/*
 * Turns each e_2 into an AssetFlowCollector<Boolean> for the wrapped collector, reading
 * project.pifEnabled from a ProjectPIFEnabledData. A non-null e becomes an ErrorResult unless
 * ignoreErrors is true and a() returns true. In that case d is handed to the logger and a Success
 * is still built.
 */
package app.network2

import app.graphql3.ProjectPIFEnabledQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import ng.e_2
import wt.g_2

class FlagMappingCollector(
    private val collector: g_2<AssetFlowCollector<Boolean>>,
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
                        // A null data object, project or pifEnabled all collapse to false, so this
                        // Success never carries null.
                        AssetFlowCollector.Success(
                            (value.c as ProjectPIFEnabledQuery.ProjectPIFEnabledData?)?.project?.pifEnabled
                                ?: false
                        )
                    }
                    else -> when {
                        value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                        else -> AssetFlowCollector.Success(
                            (value.c as ProjectPIFEnabledQuery.ProjectPIFEnabledData?)?.project?.pifEnabled ?: false
                        )
                    }
                }
            }
        )
    }
}
