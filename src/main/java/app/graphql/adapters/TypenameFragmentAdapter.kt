package app.graphql.adapters

import app.elrinex.IapOfferingFragmentAdapter
import app.graphql.IapScreenDataQuery

public object TypenameFragmentAdapter : ng.a_2<IapScreenDataQuery.AnnualOffering> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
          IapScreenDataQuery.AnnualOffering {
    var __typename: String? = null
    loop@ while (true) {
      // Only __typename is matched here. The fragment's own fields are left for
      // IapOfferingFragmentAdapter after the rewind.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> __typename = ng.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.n()
    val iapOfferingFragment = IapOfferingFragmentAdapter.a(reader, customScalarAdapters)
    return IapScreenDataQuery.AnnualOffering(
      __typename = __typename ?: ng.f_2.a(reader, "__typename"),
      iapOfferingFragment = iapOfferingFragment
    )
  }

  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    `value`: IapScreenDataQuery.AnnualOffering
  ) {
    writer.u1("__typename")
    ng.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No key precedes this call, so the fragment's fields land in the same object as __typename.
    IapOfferingFragmentAdapter.b(writer, customScalarAdapters, value.iapOfferingFragment)
  }
}
