/*
 * Describes a GraphQL mutation that creates a PIF attribution and optionally returns benefactor
 * details. The input and includeBenefactor are written as variables through serializeVariables,
 * the document text below is sent, and the response is parsed into Data by the adapter from
 * adapter(). rootField links the root to the selection set kept in app.query.
 */
package app.graphql3

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.adapters2.BenefactorInputAdapter
import app.graphql.adapters2.CreatePifAttributionAdapter
import app.graphql.types.CreatePifAttributionInput

data class CreatePifAttributionMutation(val input: CreatePifAttributionInput, val includeBenefactor: Boolean) : Mutation<CreatePifAttributionMutation.Data> {
  override fun adapter(): Adapter<Data> = CreatePifAttributionAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    BenefactorInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    // Serialize variables to json
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      app.graphql.types.MutationType.type
    )
      .selections(
        app.query.CreatePifAttributionMutation.SELECTIONS
      )
      .build()

  var isOptional: Boolean = false


  /**
   * The fixed hash identifies this operation together with name(), and it is tied to the document
   * text, so editing one without the other leaves them out of step.
   */
  override fun id(): String = "af76b808d74c92543b432b2b168aa74264d3b546e2768f68f4f15422b6b8d98f"
  override fun document(): String = OperationDocument.document
  override fun name(): String = "CreatePIFAttribution"

  data class Data(val createPifAttribution: CreatePifAttribution?) : Mutation.Data

  data class CreatePifAttribution(val showCta: Boolean?, val benefactorAttributionRollup: BenefactorAttributionRollup?)

  companion object OperationDocument {
    /**
     * The text is rebuilt on each access. Each piece starts with a space, so the pieces join into
     * one line, and $ is escaped so that Kotlin keeps it as a GraphQL variable marker.
     */
    val document: String
      get() = "mutation CreatePIFAttribution(\$input: CreatePifAttributionInput!, \$includeBenefactor: Boolean!) {" +
        " createPifAttribution(input: \$input) {" +
        " showCta" +
        " benefactorAttributionRollup @include(if: \$includeBenefactor) {" +
        " city" +
        " country" +
        " firstName" +
        " lastName" +
        " state" +
        " }" +
        " }" +
        " }"
  }

  data class BenefactorAttributionRollup(val city: String?, val country: String?, val firstName: String?, val lastName: String?, val state: String?)
}
