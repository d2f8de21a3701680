/*
 * Defines a GraphQL mutation that sends an UpdateUserProfileInput as $input to updateUserProfile
 * and selects only the returned id. InputWrapperAdapter writes the variables, and
 * UpdateUserProfileAdapter turns a response into Data. rootField is built on MutationType with the
 * selections from UpdateUserProfileSelections.
 */
package app.graphql3

import rg.JsonWriter
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.InputWrapperAdapter
import app.graphql.adapters2.UpdateUserProfileAdapter
import app.graphql.types.MutationType
import app.graphql.types.UpdateUserProfileInput
import app.query.UpdateUserProfileSelections

/**
 * Generated equals and hashCode depend only on input; fromCache is excluded.
 */
data class UpdateUserProfileMutation(
  val input: UpdateUserProfileInput
) : Mutation<UpdateUserProfileMutation.Data> {
  override fun id(): String = "17ac65c01d79b40ae3f209c95949c5255c57a4665c54666fbf093c0b58cca125"
  override fun document(): String = document
  override fun name(): String = "UpdateUserProfile"

  /**
   * Both the result object and its id may be null, so a successful response can still carry no id.
   */
  data class Data(val updateUserProfile: UpdateUserProfile?) : Mutation.Data

  data class UpdateUserProfile(val id: String?)

  override fun adapter(): Adapter<UpdateUserProfileMutation.Data> = UpdateUserProfileAdapter.obj()

  /**
   * Forwards this mutation and withDefaults unchanged, so the adapter reads input from it.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean
  ): Unit = InputWrapperAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(UpdateUserProfileSelections.SELECTIONS).build()

  /**
   * A mutable flag outside the constructor, so it is never part of equality or copy().
   */
  @JvmField
  var fromCache: Boolean = false

  companion object {
    val document: String
      get() = "mutation UpdateUserProfile(\$input: UpdateUserProfileInput!) { updateUserProfile(input: \$input) { id } }"
  }
}
