/*
 * Defines a GraphQL mutation that sends an UpdateElveRioInput as $input to viewerProfiles.update
 * and reads back a message and a success flag. InputVariablesAdapter writes the input, and
 * ViewerProfilesAdapter builds Data from a response. rootField is built on MutationType with the
 * selections from ViewerProfilesQuery.
 */
package app.graphql3

import rg.JsonWriter
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.InputVariablesAdapter
import app.graphql.adapters2.ViewerProfilesAdapter
import app.graphql.types.MutationType
import app.graphql.types.UpdateElveRioInput
import app.query.ViewerProfilesQuery

/**
 * Generated equality compares only input; the mutable fromCache in the body does not take part.
 */
data class UpdateElveRioMutation(
  val input: UpdateElveRioInput
) : Mutation<UpdateElveRioMutation.Data> {
  override fun id(): String = "5ea82c189a32e964333e31a88c0346d88f2ef642bf9ec4399b5fa31c22f0c34d"
  override fun document(): String = document
  override fun name(): String = "UpdateElveRio"

  data class Data(val viewerProfiles: ViewerProfiles?) : Mutation.Data

  /**
   * success is non-null, but viewerProfiles and update can both be null, so a caller must get past
   * two nullable levels to reach it.
   */
  data class Update(val message: String?, val success: Boolean)

  data class ViewerProfiles(val update: Update?)

  override fun adapter(): Adapter<UpdateElveRioMutation.Data> = ViewerProfilesAdapter.obj()

  /**
   * Hands this mutation to the adapter, which can then read input when writing the variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ): Unit = InputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(ViewerProfilesQuery.SELECTIONS).build()

  @JvmField
  var fromCache: Boolean = false

  companion object {
    val document: String
      get() = "mutation UpdateElveRio(\$input: UpdateElveRioInput!) { viewerProfiles { update(input: \$input) { message success } } }"
  }
}
