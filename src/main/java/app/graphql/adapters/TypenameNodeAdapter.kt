package app.graphql.adapters

import app.elrinex.IapOfferingFragmentAdapter
import app.graphql.IapScreenDataQuery

/**
 * Same layout as TypenameFragmentAdapter, but for BasicOffering. Both must stay in step with
 * IapOfferingFragmentAdapter's fields.
 */
public object TypenameNodeAdapter : ng.a_2<IapScreenDataQuery.BasicOffering> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2):
          IapScreenDataQuery.BasicOffering {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // Only __typename is matched here. The fragment reads its fields itself after the rewind.
        0 -> __typename = ng.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.n()
    val iapOfferingFragment = IapOfferingFragmentAdapter.a(reader, customScalarAdapters)
    return IapScreenDataQuery.BasicOffering(
      __typename = __typename ?: ng.f_2.a(reader, "__typename"),
      iapOfferingFragment = iapOfferingFragment
    )
  }

  override fun b(
    writer: rg.g_2,
    customScalarAdapters: ng.y_2,
    `value`: IapScreenDataQuery.BasicOffering
  ) {
    writer.u1("__typename")
    ng.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No key is written first, so the fragment's fields share the object with __typename.
    IapOfferingFragmentAdapter.b(writer, customScalarAdapters, value.iapOfferingFragment)
  }
}
