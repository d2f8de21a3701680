/*
 * Maps each e_2 carrying EpisodeByGuidQuery data to a single AssetFlowCollector result and emits
 * it downstream. The result is an ErrorResult with e, or a Success holding the episode fragment
 * turned into a Watchable by toDetailEpisode. The slug passed at construction is used only in that
 * conversion.
 */
package app.network2

import app.content.mapper.toDetailEpisode
import app.graphql3.EpisodeByGuidQuery
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import app.model.Watchable
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

internal class ItemLookupMapper(
    private val collector: FlowCollector<AssetFlowCollector<out Any?>>,
    private val ignoreErrors: Boolean,
    private val handler: ApolloClientHandler,
    private val slug: String
) : FlowCollector<e_2<*>> {

    override suspend fun emit(value: e_2<*>) {
        val exception = value.e
        // Example: with ignoreErrors true, e set and a() false, the first two checks fail and the
        // third returns ErrorResult(e). With a() true instead, d is logged and the episode is
        // mapped.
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
                Success<Watchable?>(
                    (value.c as EpisodeByGuidQuery.Data?)
                        ?.episode
                        ?.episodeFragment
                        ?.toDetailEpisode(slug)
                )
            } else if (exception != null) {
                ErrorResult<Any?>(
                    exception
                )
            } else {
                Success<Watchable?>(
                    (value.c as EpisodeByGuidQuery.Data?)
                        ?.episode
                        ?.episodeFragment
                        ?.toDetailEpisode(slug)
                )
            }
        // Exactly one result is emitted per incoming value, after the branch has been chosen.
        // Results therefore reach the collector in input order.
        collector.emit(flowCollector)
    }
}
