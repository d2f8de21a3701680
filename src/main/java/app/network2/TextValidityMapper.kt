/*
 * Reports whether a profile update went through. It emits Success(true) when
 * UpdateUserProfileMutation data contains an updateUserProfile with a non-null id, Success(false)
 * when it does not, and ErrorResult(e) on the error branches. One result goes to the collector per
 * incoming e_2.
 */
package app.network2

import app.graphql3.UpdateUserProfileMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

internal class TextValidityMapper(
    private val collector: FlowCollector<AssetFlowCollector<out Any?>>,
    private val ignoreErrors: Boolean,
    private val handler: ApolloClientHandler
) : FlowCollector<e_2<*>> {

    override suspend fun emit(value: e_2<*>) {
        val exception = value.e
        // Example: ignoreErrors false with e set gives ErrorResult(e), whatever a() returns.
        // ignoreErrors true with e set and a() true logs d and returns the success value instead.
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
                    value = (value.c as UpdateUserProfileMutation.Data?)
                        ?.updateUserProfile
                        ?.id != null
                )
            } else if (exception != null) {
                ErrorResult<Any?>(
                    exception
                )
            } else {
                Success<Boolean>(
                    value = (value.c as UpdateUserProfileMutation.Data?)
                        ?.updateUserProfile
                        ?.id != null
                )
            }
        collector.emit(flowCollector)
    }
}
