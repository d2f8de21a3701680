package app.graphql3

import app.graphql.adapters2.InputAdapter
import app.graphql.adapters2.UpsertWatchPositionAdapter
import app.graphql.types.WatchPositionInput
import ng.m0_2

data class UpsertWatchPositionMutation(val input: WatchPositionInput) : m0_2<UpsertWatchPositionMutation.Data> {
  override fun a(): ng.a_2<Data> = ng.b_2.d(UpsertWatchPositionAdapter, false)

  override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, withDefaultValues: Boolean) {
    InputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    // Serialize input object to json
  }

  override fun c(): ng.p_2 = ng.p_2.a_2(
      "data",
      app.graphql.types.MutationType.type
    )
      .d(
        app.query.UpsertWatchPositionSelections.root
      )
      .b()

  /**
   * Lives outside the constructor, so equals, hashCode and copy ignore it; a copied mutation has
   * it false again.
   */
  var isOptional: Boolean = false

  override fun d(): Boolean = isOptional

  override fun e(): String = "905e3c886b40731c552e32741553afbd19a7da2cdd9faa7193dc3c1c1f57e094"
  override fun f(): String = OperationDocument.document
  override fun g(): String = "UpsertWatchPosition"

  data class Data(val upsertWatchPosition: UpsertWatchPosition?) : m0_2.a_2

  /**
   * position is a GraphQL Int, so it holds 32-bit values.
   */
  data class UpsertWatchPosition(val id: String?, val position: Int?, val updatedAt: app.graphql4.Timestamp?)

  companion object OperationDocument {
    /**
     * Each piece starts with a space so field names stay separate once joined; \$ sends the
     * variable as written instead of a Kotlin template.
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
