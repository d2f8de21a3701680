package app.graphql.adapters2

import app.fragments.TorchFragmentAdapter
import app.graphql3.NextFilmQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object TypenameNodeAdapter : a_2<NextFilmQuery.GuildTorchesSelectionNextTorchFilm> {
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * "__typename" is read before the reader is handed to the fragment adapter, so that adapter
   * still gets the whole object.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): NextFilmQuery.GuildTorchesSelectionNextTorchFilm {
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
    // The fallback call runs only when no "__typename" was read.
    return NextFilmQuery.GuildTorchesSelectionNextTorchFilm(
      typename = typename ?: ng.f_2.a(reader, "__typename"),
      torchFragments = torchFragments
    )
  }

  /**
   * Writes "__typename" first, then passes the same writer to the fragment adapter for the
   * remaining fields.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: NextFilmQuery.GuildTorchesSelectionNextTorchFilm) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.typename)
    TorchFragmentAdapter.writeTo(writer, customScalarAdapters, value.torchFragments)
  }
}
