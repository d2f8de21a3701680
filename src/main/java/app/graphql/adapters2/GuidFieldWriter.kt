package app.graphql.adapters2

import app.graphql3.EpisodeSourceUrlQuery
import ng.b_2
import ng.s0_2
import ng.y_2
import rg.g_2

object GuidFieldWriter {

  fun writeGuid(
    writer: g_2,
    value: EpisodeSourceUrlQuery,
    customScalarAdapters: y_2,
    withDefaults: Boolean
  ) {
    // Only a present optional is written out
    if (value.guid is s0_2.c_2) {
      writer.u1("guid")
      // value.guid is passed still wrapped as the optional, not unwrapped here.
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.guid)
    }
  }
}
