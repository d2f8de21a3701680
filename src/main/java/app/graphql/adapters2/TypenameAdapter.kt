package app.graphql.adapters2

import app.graphql3.NextKidsTorchQuery.NextKidsTorchSelection
import app.fragments.TorchFragmentAdapter
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object TypenameAdapter : a_2<NextKidsTorchSelection> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: y_2): NextKidsTorchSelection {
    var _typename: String? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.n()
    val torchFragment = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)
    // Only __typename is required here. A missing one goes to ng.f_2.a, while the fragment is
    // always built.
    return NextKidsTorchSelection(
      typename = _typename ?: ng.f_2.a(reader, "__typename"),
      torchFragment = torchFragment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: NextKidsTorchSelection
  ) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.typename)

    // The fragment's fields are written into the same object after __typename, with no key of
    // their own.
    TorchFragmentAdapter.writeTo(writer, customScalarAdapters, value.torchFragment)
  }
}
