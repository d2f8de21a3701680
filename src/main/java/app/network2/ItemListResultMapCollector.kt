/*
 * Flattens the livestreams of every project in an AllLivestreamsQuery Response into one list of
 * toPlayableCompact results and emits it. The error and ignoreErrors checks come first. Logging
 * happens only when hasErrors() is true, and the list is built the same way whether or not it
 * logs.
 */
package app.network2

import app.content.mapper.toPlayableCompact
import app.graphql3.AllLivestreamsQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.FlowCollector
import app.response.Response

class ItemListResultMapCollector(
    private val collector: FlowCollector<AssetFlowCollector<List<*>>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler,
) : FlowCollector<Response> {
    override suspend fun emit(response: Response) {
        val error = response.error
        val value = if (!ignoreErrors && error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else if (response.hasErrors()) {
            val message = response.debugInfo.toString()
            ApolloClientHandler.getLogger(clientHandler).error {
                message
            }
            // flatMap joins the livestreams of all projects, and a null project adds nothing. For
            // example, projects [A with 2 streams, null, B with 1] give 3 entries before mapping.
            AssetFlowCollector.Success(
                (response.data as AllLivestreamsQuery.Data?)?.let { data ->
                    data.projects
                        ?.flatMap { it?.livestreams.orEmpty() }
                        ?.mapNotNull { it?.livestreamMetadataFragment?.toPlayableCompact() }
                }.orEmpty()
            )
        } else if (error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else {
            // mapNotNull drops null livestreams and any without livestreamMetadataFragment.
            // orEmpty gives an empty list when data or projects is null.
            AssetFlowCollector.Success(
                (response.data as AllLivestreamsQuery.Data?)?.let { data ->
                    data.projects
                        ?.flatMap { it?.livestreams.orEmpty() }
                        ?.mapNotNull { it?.livestreamMetadataFragment?.toPlayableCompact() }
                }.orEmpty()
            )
        }

        collector.emit(value)
    }
}
