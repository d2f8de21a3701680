/*
 * Emits one result per incoming e_2 to the wrapped collector. The result is an ErrorResult with e,
 * or a Success<Boolean> that is true only when SubmitVoteMutation's submitVote is true. The
 * handler's logger is the only part of it used.
 */
package app.network2

import app.graphql3.SubmitVoteMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

internal class SelectionMapper(
    private val collector: FlowCollector<AssetFlowCollector<out Any?>>,
    private val ignoreErrors: Boolean,
    private val handler: ApolloClientHandler
) : FlowCollector<e_2<*>> {

    override suspend fun emit(value: e_2<*>) {
        val exception = value.e
        // If ignoreErrors is false and e is set, the result is an error. Otherwise, a() returning
        // true logs d and maps the data even if e is set. Otherwise, a set e is an error, and a
        // null e maps the data.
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
                Success<Boolean>(
                    value = (value.c as SubmitVoteMutation.Data?)?.submitVote == true
                )
            } else if (exception != null) {
                ErrorResult<Any?>(
                    exception
                )
            } else {
                Success<Boolean>(
                    value = (value.c as SubmitVoteMutation.Data?)?.submitVote == true
                )
            }
        collector.emit(flowCollector)
    }
}
