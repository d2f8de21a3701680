package app.elrinex

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * A missing "items" key is an error here, because the list itself is non-null. Entries inside it
 * may still be null.
 */
object ExtraCtasCollectionAdapter : a_2<FeaturedDatumV2Fragment.ExtraCtasCollection> {
  val RESPONSE_NAMES = listOf("items")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      FeaturedDatumV2Fragment.ExtraCtasCollection {
    var items: List<FeaturedDatumV2Fragment.Item?>? = null

    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        // ItemAdapter2 parses each entry. The same wrapping is repeated on write, so reading and
        // writing handle the list the same way.
        0 -> items =
          b_2.a(b_2.b(b_2.c(app.elrinex.ItemAdapter2, true))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return FeaturedDatumV2Fragment.ExtraCtasCollection(
      // Fails with a missing-field error when "items" was absent
      items = items ?: ng.f_2.a(reader, "items")
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.ExtraCtasCollection
  ) {
    writeExtraCtasCollection(writer, customScalarAdapters, value)
  }

  fun writeExtraCtasCollection(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.ExtraCtasCollection
  ) {
    writer.u1("items")
    b_2.a(b_2.b(b_2.c(app.elrinex.ItemAdapter2, true)))
        .d(writer, customScalarAdapters, value.items)
  }
}
