/*
 * Emits to the wrapped collector one AssetFlowCollector result per e_2 carrying
 * UpdateUserProfileMutation data. The result is a Success<Boolean> that is true only when
 * updateUserProfile.id is non-null, or an ErrorResult with e.
 */
package app.network2

import app.graphql3.UpdateUserProfileMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.graphql4.AssetFlowCollector.ErrorResult
import app.graphql4.AssetFlowCollector.Success
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

internal class ValidityFlowMapper(
    private val collector: FlowCollector<AssetFlowCollector<out Any?>>,
    private val ignoreErrors: Boolean,
    private val handler: ApolloClientHandler
) : FlowCollector<e_2<*>> {

    override suspend fun emit(value: e_2<*>) {
        val exception = value.e
        // The first branch treats any set e as fatal unless ignoreErrors is true. After that, a()
        // returning true logs d and maps the data. The third branch catches a set e when a() is
        // false.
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
                    (value.c as UpdateUserProfileMutation.Data?)
                        ?.updateUserProfile
                        ?.id != null
                )
            } else if (exception != null) {
                ErrorResult<Any?>(
                    exception
                )
            } else {
                Success<Boolean>(
                    (value.c as UpdateUserProfileMutation.Data?)
                        ?.updateUserProfile
                        ?.id != null
                )
            }
        // The result is emitted only after the branch has been chosen, so each input produces
        // exactly one result in order.
        collector.emit(flowCollector)
    }
}
