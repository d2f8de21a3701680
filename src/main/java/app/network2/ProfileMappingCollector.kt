/*
 * Builds a ProjectBundle from an e_2 and sends it to the wrapped collector as an
 * AssetFlowCollector result. No cast happens here: the whole value goes to BaseApiClient, whose
 * toVersionedModel, toModelList and toCounterModel each produce one field of the bundle.
 */
package app.network2

import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.model.ProjectBundle
import ng.e_2
import wt.g_2

class ProfileMappingCollector(
    private val collector: g_2<AssetFlowCollector<ProjectBundle>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler,
    private val baseApiClient: BaseApiClient
) : g_2<e_2> {
    override suspend fun b(value: e_2) {
        // The result is chosen in full before collector.b is called, so each call emits one item.
        val result = when {
            !ignoreErrors && value.e != null -> {
                AssetFlowCollector.ErrorResult(value.e!!)
            }

            else -> when {
                value.a() -> {
                    // When a() is true, d is passed as a SummaryLogMessage to the logger's e
                    // method before mapping. A non-null e is disregarded here if ignoreErrors is
                    // true.
                    ApolloClientHandler.getLogger(clientHandler).e(SummaryLogMessage("${value.d}"))
                    AssetFlowCollector.Success(
                        ProjectBundle(
                            versionedModel = baseApiClient.toVersionedModel(response = value),
                            alertModelList = baseApiClient.toModelList(response = value),
                            projectCounterModelList = baseApiClient.toCounterModel(response = value)
                        )
                    )
                }

                else -> {
                    when (value.e != null) {
                        true -> AssetFlowCollector.ErrorResult(value.e!!)
                        false -> AssetFlowCollector.Success(
                            ProjectBundle(
                                versionedModel = baseApiClient.toVersionedModel(response = value),
                                alertModelList = baseApiClient.toModelList(response = value),
                                projectCounterModelList = baseApiClient.toCounterModel(response = value)
                            )
                        )
                    }
                }
            }
        }
        collector.b(result)
    }
}
