package app.graphql.adapters2

import app.fragments.TorchFragmentAdapter
import app.graphql3.NextKidsFilmQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object TypenameOnlyAdapter : a_2<NextKidsFilmQuery.NextKidsFilmSelection> {
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * Reads only "__typename" before handing the object to the fragment adapter, which reads the
   * remaining fields.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): NextKidsFilmQuery.NextKidsFilmSelection {
    var typename: String? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // let the fragment read this object from its start
    reader.n()
    val torchFragments = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The fallback runs only when no "__typename" was read, so an explicit value always wins.
    return NextKidsFilmQuery.NextKidsFilmSelection(
      typename = typename ?: ng.f_2.a(reader, "__typename"),
      torchFragments = torchFragments
    )
  }

  /**
   * Writes the typename first, then the fragment's own fields through the same writer.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: NextKidsFilmQuery.NextKidsFilmSelection) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.typename)
    TorchFragmentAdapter.writeTo(writer, customScalarAdapters, value.torchFragments)
  }
}
