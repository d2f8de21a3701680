/*
 * Describes a GraphQL mutation that stores a watch position and returns the saved record's id,
 * position and updatedAt. serializeVariables hands the input to InputAdapter, adapter() supplies
 * the parser for Data, and rootField links the root to the selection set kept in app.query.
 * document() returns the same text that OperationDocument builds.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.InputAdapter
import app.graphql.adapters2.UpsertWatchPositionAdapter
import app.graphql.types.WatchPositionInput

data class UpsertWatchPositionMutation(val input: WatchPositionInput) : Mutation<UpsertWatchPositionMutation.Data> {
  override fun adapter(): Adapter<Data> = UpsertWatchPositionAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    InputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    // Serialize input object to json
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      app.graphql.types.MutationType.type
    )
      .selections(
        app.query.UpsertWatchPositionSelections.root
      )
      .build()

  var isOptional: Boolean = false


  override fun id(): String = "905e3c886b40731c552e32741553afbd19a7da2cdd9faa7193dc3c1c1f57e094"
  override fun document(): String = OperationDocument.document
  override fun name(): String = "UpsertWatchPosition"

  data class Data(val upsertWatchPosition: UpsertWatchPosition?) : Mutation.Data

  /**
   * All three fields are nullable to match the document, and position is read as an Int.
   */
  data class UpsertWatchPosition(val id: String?, val position: Int?, val updatedAt: app.graphql4.Timestamp?)

  companion object OperationDocument {
    /**
     * The pieces join into one line, for example "... { upsertWatchPosition(input: $input) { id
     * position updatedAt } }".
     */
    val document: String
      get() = "mutation UpsertWatchPosition(\$input: WatchPositionInput!) {" +
        " upsertWatchPosition(input: \$input) {" +
        " id" +
        " position" +
        " updatedAt" +
        " }" +
        " }"
  }
}
