package app.graphql3

import app.graphql.adapters2.LogViewWithWatchCompleteAdapter
import app.graphql.adapters2.WatchTimeAdapter
import app.graphql.types.MutationType
import app.query.LogViewWithWatchCompleteSelections

/**
 * watchTime is nullable, matching Int without ! in the document, while torchId is ID! and always
 * required.
 */
data class LogTorchViewMutation(
  val torchId: String,
  val watchTime: ng.s0_2<Int?>,
) : ng.m0_2<LogTorchViewMutation.Data> {
  // Writes the operation variables
  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    withDefaults: Boolean,
  ) = WatchTimeAdapter.write(writer, this, customScalarAdapters, withDefaults)

  // Response adapter
  override fun a(): ng.a_2<Data> = ng.b_2.d(LogViewWithWatchCompleteAdapter, false)

  // Root field with its selections
  override fun c(): ng.p_2 = ng.p_2.a_2("data", MutationType.type).d(LogViewWithWatchCompleteSelections.root).b()

  override fun d(): Boolean = enabled

  var enabled: Boolean = false

  // Operation document
  override fun f(): String = document

  // Operation name
  override fun g(): String = "LogTorchView"

  // Operation id
  override fun e(): String = "8b57650ad2262485ebde5060d9c998b44b9bcc2762e5c2243786bc0fc44858c0"

  /**
   * Nullable, so null is not the same as false.
   */
  data class LogViewWithWatchComplete(
    val watchComplete: Boolean?,
  )

  data class Data(
    val logViewWithWatchComplete: LogViewWithWatchComplete?,
  ) : ng.m0_2.a_2

  companion object {
    /**
     * Both variables are packed into one inline view input object, so the mutation declares no
     * separate input variable.
     */
    val document: String = "mutation LogTorchView(\$torchId: ID!, \$watchTime: Int) { logViewWithWatchComplete(view: { torchId: \$torchId watchTime: \$watchTime } ) { watchComplete } }"
  }
}
