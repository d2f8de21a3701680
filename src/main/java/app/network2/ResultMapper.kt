/*
 * Turns each TorchVoteStateQuery response into a DataResult for the downstream collector,
 * converting the vote state with toFeedEntry. It uses the same branch order as ApolloResultMapper.
 */
package app.network2

import app.graphql4.ApolloClientHandler
import app.data.DataResult
import app.graphql3.TorchVoteStateQuery
import app.mapper.toFeedEntry
import app.model.TorchVoteState
import kotlinx.coroutines.flow.FlowCollector
import ng.e_2

class ResultMapper(
  private val collector: FlowCollector<DataResult<TorchVoteState>>,
  private val allowPartialData: Boolean,
  private val clientHandler: ApolloClientHandler
) : FlowCollector<e_2<TorchVoteStateQuery.Data>> {
  override suspend fun emit(value: e_2<TorchVoteStateQuery.Data>) {

    // Branches are checked in order. With allowPartialData false and e set, an error is emitted
    // before a() is looked at. With allowPartialData true and a() true, d is logged and Success is
    // emitted even if e is set.
    when {
      (!allowPartialData) && (value.e != null) -> DataResult.ErrorResult(value.e!!)
      value.a() -> {
        val errors = value.d.toString()
        ApolloClientHandler.getLogger(clientHandler).log {
          errors
        }
        DataResult.Success(mapTorchVote(value))
      }
      value.e != null -> DataResult.ErrorResult(value.e!!)
      else -> DataResult.Success(mapTorchVote(value))
    }.let { collector.emit(it) }
  }

  /**
   * Returns null when c or guildUserTorchVote is null, so Success can wrap null.
   */
  private fun mapTorchVote(value: e_2<TorchVoteStateQuery.Data>) =
    value.c
      ?.guildUserTorchVote
      ?.toFeedEntry()
}
