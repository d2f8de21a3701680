package app.graphql.adapters

import app.elrinex.IapDetailsItemFragmentAdapter
import app.graphql.IapScreenDataQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

public object TypenameFragmentAdapter2 : a_2<IapScreenDataQuery.DetailsItem> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      IapScreenDataQuery.DetailsItem {
    var _typename: String? = null

    // Only __typename is taken in this pass, and the loop stops at the first result other than 0.
    loop@ while(true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> _typename = b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    reader.n() // reads the object again for the fragment
    val iapDetailsItemFragment = IapDetailsItemFragmentAdapter.a(reader, customScalarAdapters)

    // A missing __typename goes to ng.f_2.a with the field name. The fragment is always set from
    // its adapter.
    return IapScreenDataQuery.DetailsItem(
        __typename = _typename ?: ng.f_2.a(reader, "__typename"),
        iapDetailsItemFragment = iapDetailsItemFragment
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2,
      value: IapScreenDataQuery.DetailsItem) {
    writeTypenameFragment(writer, customScalarAdapters, value)
  }
  
  fun writeTypenameFragment(writer: g_2, customScalarAdapters: y_2,
      value: IapScreenDataQuery.DetailsItem) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    
    // Fragment fields are written after __typename, the same order in which the reader consumes
    // them.
    IapDetailsItemFragmentAdapter.writeValue(writer, customScalarAdapters, value.iapDetailsItemFragment)
  }
}
