/*
 * Converts each e_2 holding EpisodeScenesQuery data into a Success with a List<Episode>, or into
 * an ErrorResult with e. It then emits that result on the wrapped collector. Each entry of
 * episode.moments is turned into an Episode through toEpisode, using its position in the list.
 */
package app.network2

import app.content.mapper.toEpisode
import app.graphql3.EpisodeScenesQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import app.model.Episode
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

internal class ListMapper(
    private val collector: FlowCollector<AssetFlowCollector<out Any?>>,
    private val ignoreErrors: Boolean,
    private val handler: ApolloClientHandler
) : FlowCollector<e_2<*>> {

    override suspend fun emit(value: e_2<*>) {
        val exception = value.e
        // A set e does not always end in an error. It is mapped as success only when ignoreErrors
        // is true and a() returns true, with d logged first.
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
                Success<List<Episode>>(
                    ((value.c as EpisodeScenesQuery.Data?)
                        ?.episode
                        ?.moments
                        ?.mapIndexedNotNull { index, item ->
                            item?.toEpisode(index)
                        })
                        .orEmpty()
                )
            } else if (exception != null) {
                ErrorResult<Any?>(
                    exception
                )
            } else {
                Success<List<Episode>>(
                    ((value.c as EpisodeScenesQuery.Data?)
                        ?.episode
                        ?.moments
                        ?.mapIndexedNotNull { index, item ->
                            item?.toEpisode(index)
                        })
                        .orEmpty()
                )
            }
        collector.emit(flowCollector)
    }
}
