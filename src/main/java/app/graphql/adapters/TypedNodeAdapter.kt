package app.graphql.adapters

import app.elrinex.IapMetadataFragmentAdapter
import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object TypedNodeAdapter : a_2<IapScreenDataQuery.MetadataFragmentItem> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Unlike RailAdapter, the fragment here is read for every type name, with no type check.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): IapScreenDataQuery.MetadataFragmentItem {
    var typename: String? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment fields are read from the same object
    reader.n()
    // The fragment is read before the type name is checked, so a missing __typename is only
    // handled after this read has run.
    val iapMetadataFragment = IapMetadataFragmentAdapter.fromJson(reader, customScalarAdapters)
    return IapScreenDataQuery.MetadataFragmentItem(
      typename = typename ?: ng.f_2.a(reader, "__typename"),
      iapMetadataFragment = iapMetadataFragment
    )
  }

  /**
   * The fragment is always written after __typename, whatever its contents.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: IapScreenDataQuery.MetadataFragmentItem) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.typename)
    IapMetadataFragmentAdapter.toJson(writer, customScalarAdapters, value.iapMetadataFragment)
  }
}
