package app.graphql.adapters

import app.elrinex.FeaturedDatumV2FragmentAdapter
import app.graphql.DiscoverScreenSetQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object TypenameWithFragmentAdapter : a_2<DiscoverScreenSetQuery.FeaturedDatumItem> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      DiscoverScreenSetQuery.FeaturedDatumItem {
    var _typename: String? = null

    // This pass keeps only __typename, and the loop stops at the first result other than 0.
    loop@ while(true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> _typename = b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    reader.n() // reads the object again for the fragment
    val featuredDatumV2Fragment = FeaturedDatumV2FragmentAdapter.a(reader, customScalarAdapters)

    // A missing __typename is resolved through ng.f_2.a with the field name. The fragment is
    // always taken from its adapter.
    return DiscoverScreenSetQuery.FeaturedDatumItem(
        __typename = _typename ?: ng.f_2.a(reader, "__typename"),
        featuredDatumV2Fragment = featuredDatumV2Fragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: DiscoverScreenSetQuery.FeaturedDatumItem) {
    writeTypenameWithFragment(writer, customScalarAdapters, value)
  }

  fun writeTypenameWithFragment(writer: g_2, customScalarAdapters: y_2,
      value: DiscoverScreenSetQuery.FeaturedDatumItem) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)

    // Fragment fields come after __typename, the same order the reader uses.
    FeaturedDatumV2FragmentAdapter.writeFeaturedDatumV2Fragment(writer, customScalarAdapters,
        value.featuredDatumV2Fragment)
  }
}
