/*
 * Maps each e_2 to an AssetFlowCollector<String?> and forwards it to the wrapped collector. The
 * result holds either project.name from a ProjectNameData or an ErrorResult wrapping e.
 */
package app.network2

import app.graphql3.ProjectNameQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import ng.e_2
import wt.g_2

class StringMappingCollector(
    private val collector: g_2<AssetFlowCollector<String?>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler
) : g_2<e_2> {
    override suspend fun b(value: e_2) {
        collector.b(
            when {
                // With ignoreErrors false, a non-null e always wins. With ignoreErrors true, e is
                // skipped only when a() returns true.
                !ignoreErrors && value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                else -> when {
                    value.a() -> {
                        ApolloClientHandler.getLogger(clientHandler).e(SummaryLogMessage("${value.d}"))
                        // A null data object or null project gives Success(null).
                        AssetFlowCollector.Success((value.c as ProjectNameQuery.ProjectNameData?)?.project?.name)
                    }
                    else -> when {
                        value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                        else -> AssetFlowCollector.Success((value.c as ProjectNameQuery.ProjectNameData?)?.project?.name)
                    }
                }
            }
        )
    }
}
