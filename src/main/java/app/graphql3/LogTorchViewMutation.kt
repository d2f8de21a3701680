/*
 * Describes the LogTorchView mutation, which sends torchId and an optional watchTime and reads
 * back watchComplete. WatchTimeAdapter writes the variables and LogViewWithWatchCompleteAdapter
 * parses the reply. rootField is built on MutationType rather than QueryType.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.LogViewWithWatchCompleteAdapter
import app.graphql.adapters2.WatchTimeAdapter
import app.graphql.types.MutationType
import app.query.LogViewWithWatchCompleteSelections

/**
 * watchTime is Optional, so it can be left out (Absent) or sent as a value or explicit null, while
 * torchId is always required.
 */
data class LogTorchViewMutation(
  val torchId: String,
  val watchTime: Optional<Int?>,
) : Mutation<LogTorchViewMutation.Data> {
  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) = WatchTimeAdapter.write(writer, this, customScalarAdapters, withDefaults)

  // Response adapter
  override fun adapter(): Adapter<Data> = LogViewWithWatchCompleteAdapter.obj()

  // Root field with its selections
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(LogViewWithWatchCompleteSelections.root).build()


  var enabled: Boolean = false

  // Operation document
  override fun document(): String = document

  // Operation name
  override fun name(): String = "LogTorchView"

  // Operation id
  override fun id(): String = "8b57650ad2262485ebde5060d9c998b44b9bcc2762e5c2243786bc0fc44858c0"

  /**
   * watchComplete is nullable and so is the object holding it in Data, so a missing result and a
   * false result are different states.
   */
  data class LogViewWithWatchComplete(
    val watchComplete: Boolean?,
  )

  data class Data(
    val logViewWithWatchComplete: LogViewWithWatchComplete?,
  ) : Mutation.Data

  companion object {
    /**
     * Both variables go inside one inline view input object, not as separate arguments to
     * logViewWithWatchComplete.
     */
    val document: String = "mutation LogTorchView(\$torchId: ID!, \$watchTime: Int) { logViewWithWatchComplete(view: { torchId: \$torchId watchTime: \$watchTime } ) { watchComplete } }"
  }
}
