/*
 * Maps each e_2 from EpisodeSourceUrlQuery into a Success holding episode.source.url as a nullable
 * String, or into an ErrorResult carrying e. It emits exactly one result per input on the
 * collector given at construction.
 */
package app.network2

import app.graphql3.EpisodeSourceUrlQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

internal class TextMapper(
    private val collector: FlowCollector<AssetFlowCollector<out Any?>>,
    private val ignoreErrors: Boolean,
    private val handler: ApolloClientHandler
) : FlowCollector<e_2<*>> {

    override suspend fun emit(value: e_2<*>) {
        val exception = value.e
        // ignoreErrors matters only when e is set. If it is true, a() picks between logging d and
        // mapping the url, or falling through to the ErrorResult branch.
        val flowCollector: AssetFlowCollector<out Any?> =
            if (!ignoreErrors &&
                exception != null
            ) {
                ErrorResult<Any?>(
                    exception
                )
            } else if (value.a()) {
                // Errors are logged, but whatever data came back is still mapped
                handler.logger.error {
                    "${value.d}"
                }
                Success<String?>(
                    (value.c as EpisodeSourceUrlQuery.Data?)
                        ?.episode
                        ?.source
                        ?.url
                )
            } else if (exception != null) {
                ErrorResult<Any?>(
                    exception
                )
            } else {
                Success<String?>(
                    (value.c as EpisodeSourceUrlQuery.Data?)
                        ?.episode
                        ?.source
                        ?.url
                )
            }
        collector.emit(flowCollector)
    }
}
