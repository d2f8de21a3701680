/*
 * Forwards one AssetFlowCollector<String?> per e_2 to the wrapped collector. The result holds
 * either project.pifDeepLink from a ProjectPIFDeepLinkData or an ErrorResult built from e.
 */
package app.network2

import app.graphql3.ProjectPIFDeepLinkQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import ng.e_2
import wt.g_2

class TextMappingCollector(
    private val collector: g_2<AssetFlowCollector<String?>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler
) : g_2<e_2> {
    override suspend fun b(value: e_2) {
        collector.b(
            when {
                !ignoreErrors && value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                else -> when {
                    value.a() -> {
                        // The message text is formed from d before the SummaryLogMessage is
                        // created, so the logger receives a fixed string.
                        ApolloClientHandler.getLogger(clientHandler).e(SummaryLogMessage("${value.d}"))
                        AssetFlowCollector.Success((value.c as ProjectPIFDeepLinkQuery.ProjectPIFDeepLinkData?)?.project?.pifDeepLink)
                    }
                    else -> when {
                        // A non-null e still becomes an ErrorResult here when ignoreErrors is
                        // true, because this branch is taken only when a() is false.
                        value.e != null -> AssetFlowCollector.ErrorResult(value.e!!)
                        else -> AssetFlowCollector.Success((value.c as ProjectPIFDeepLinkQuery.ProjectPIFDeepLinkData?)?.project?.pifDeepLink)
                    }
                }
            }
        )
    }
}
