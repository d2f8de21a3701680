package app.graphql3

import app.graphql.adapters2.BenefactorInputAdapter
import app.graphql.adapters2.CreatePifAttributionAdapter
import app.graphql.types.CreatePifAttributionInput
import ng.m0_2

data class CreatePIFAttributionMutation(val input: CreatePifAttributionInput, val includeBenefactor: Boolean) : m0_2<CreatePIFAttributionMutation.Data> {
  override fun a(): ng.a_2<Data> = ng.b_2.d(CreatePifAttributionAdapter, false)

  override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, withDefaultValues: Boolean) {
    BenefactorInputAdapter.instance.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    // Serialize variables to json
  }

  override fun c(): ng.p_2 = ng.p_2.a_2(
      "data",
      app.graphql.types.MutationType.type
    )
      .d(
        app.query.CreatePifAttributionMutation.root
      )
      .b()

  /**
   * Declared in the body, so the generated equals, hashCode, toString and copy ignore it; a copy
   * starts with false again.
   */
  var isOptional: Boolean = false

  override fun d(): Boolean = isOptional

  override fun e(): String = "af76b808d74c92543b432b2b168aa74264d3b546e2768f68f4f15422b6b8d98f"
  override fun f(): String = OperationDocument.document
  override fun g(): String = "CreatePIFAttribution"

  data class Data(val createPifAttribution: CreatePifAttribution?) : m0_2.a_2

  data class CreatePifAttribution(val showCta: Boolean?, val benefactorAttributionRollup: BenefactorAttributionRollup?)

  companion object OperationDocument {
    /**
     * Each piece after the first starts with a space so tokens stay apart once joined; \$ keeps
     * Kotlin from reading the variables as templates.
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
