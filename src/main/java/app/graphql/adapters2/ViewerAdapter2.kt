package app.graphql.adapters2

import app.graphql3.ViewerRegionQuery.Data
import app.graphql3.ViewerRegionQuery.Viewer
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ViewerAdapter2 : a_2<Data> {
  val RESPONSE_NAMES: List<String> = listOf("viewer")

  /**
   * The viewer key may be missing, and Data then carries a null viewer.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): Data {
    var _viewer: Viewer? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _viewer = b_2.b(b_2.d(RegionAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      viewer = _viewer
    )
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: Data) {
    writer.u1("viewer")
    // The chain matches the one used in a, so output reads back into Data.
    b_2.b(b_2.d(RegionAdapter, false)).b(writer, customScalarAdapters, value.viewer)
  }
}
