/*
 * Turns each Response from FinalizeTorchVoteMutation into an AssetFlowCollector result and passes
 * it on to the wrapped collector, one value per response. An error becomes ErrorResult. The one
 * exception is when ignoreErrors is set and hasErrors() is true. In that case debugInfo is logged
 * and the data is still mapped into Success.
 */
package app.network2

import app.graphql3.FinalizeTorchVoteMutation
import app.graphql4.ApolloClientHandler
import app.graphql4.AssetFlowCollector
import app.model.TorchVoteState
import kotlinx.coroutines.flow.FlowCollector
import app.response.Response

class BooleanResultMapCollector(
    private val collector: FlowCollector<AssetFlowCollector<TorchVoteState?>>,
    private val ignoreErrors: Boolean,
    private val clientHandler: ApolloClientHandler,
) : FlowCollector<Response> {
    override suspend fun emit(response: Response) {
        val error = response.error
        // This check runs first so that, with ignoreErrors false, an error is reported before
        // hasErrors() can send the response to Success.
        val value = if (!ignoreErrors && error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else if (response.hasErrors()) {
            val message = response.debugInfo.toString()
            ApolloClientHandler.getLogger(clientHandler).error { message }
            // data must be null or FinalizeTorchVoteMutation.Data, or the cast throws. A null
            // finalizeTorchVote gives Success(null), and true gives
            // Success(TorchVoteState(torchVoteEnabled = true)).
            AssetFlowCollector.Success((response.data as FinalizeTorchVoteMutation.Data?)?.finalizeTorchVote.let {
                it?.let {
                    TorchVoteState(
                        torchVoteEnabled = it,
                    )
                }
            })
        } else if (error != null) {
            AssetFlowCollector.ErrorResult(error)
        } else {
            AssetFlowCollector.Success((response.data as FinalizeTorchVoteMutation.Data?)?.finalizeTorchVote.let {
                it?.let {
                    TorchVoteState(
                        torchVoteEnabled = it,
                    )
                }
            })
        }
        collector.emit(value)
    }
}
