/*
 * Turns each incoming e_2 into one AssetFlowCollector result for the wrapped collector. The result
 * is either an ErrorResult carrying e, or a Success<Boolean> built from the CreateReactionMutation
 * data. The handler is touched only for its logger.
 */
package app.network2

import app.graphql3.CreateReactionMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

internal class FlagMapper(
    private val collector: FlowCollector<AssetFlowCollector<out Any?>>,
    private val ignoreErrors: Boolean,
    private val handler: ApolloClientHandler
) : FlowCollector<e_2<*>> {

    override suspend fun emit(value: e_2<*>) {
        val exception = value.e
        // The branches are checked in order. When ignoreErrors is false, a non-null e always
        // becomes an error. When ignoreErrors is true, a() decides: if it returns true, d is
        // logged and the data is mapped; if not, a non-null e still becomes an error.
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
                    (value.c as CreateReactionMutation.Data?)?.bulkCreateReactions?.ack ==
                        true
                )
            } else if (exception != null) {
                ErrorResult<Any?>(
                    exception
                )
            } else {
                Success<Boolean>(
                    (value.c as CreateReactionMutation.Data?)?.bulkCreateReactions?.ack ==
                        true
                )
            }
        collector.emit(flowCollector)
    }
}
