package app.elrinex

import ng.a_2
import ng.b_2
import ng.l_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Only __typename is read directly here. The type-specific fields come from rewinding the reader
 * and reading the entry again.
 */
object ItemAdapter2 : a_2<FeaturedDatumV2Fragment.Item> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: f_2, customScalarAdapters: y_2):
      FeaturedDatumV2Fragment.Item {
    var __typename: String? = null

    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> __typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // An entry without __typename throws IllegalStateException instead of being returned partly
    // filled.
    check(__typename != null) {
      "__typename was not found"
    }

    var onQrCodeCta: FeaturedDatumV2Fragment.OnQrCodeCta? = null
    var onFeaturedCtaV2: FeaturedDatumV2Fragment.OnFeaturedCtaV2? = null

    // Each matching type condition rewinds the reader and reads its own fields
    if (l_2.a(l_2.c("QrCodeCta"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.n()
      onQrCodeCta = IapDetailsAdapter.a(reader, customScalarAdapters)
    }
    // This check is independent of the one above, so one entry may fill both fields, only one of
    // them, or neither.
    if (l_2.a(l_2.c("FeaturedCtaV2"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      reader.n()
      onFeaturedCtaV2 = app.elrinex.OnFeaturedCtaV2Adapter.a(reader, customScalarAdapters)
    }

    return FeaturedDatumV2Fragment.Item(
      __typename = __typename,
      onQrCodeCta = onQrCodeCta,
      onFeaturedCtaV2 = onFeaturedCtaV2
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.Item
  ) {
    writeItem(writer, customScalarAdapters, value)
  }

  fun writeItem(
    writer: g_2,
    customScalarAdapters: y_2,
    value: FeaturedDatumV2Fragment.Item
  ) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment fields are written right after __typename with no key of their own, so they
    // merge into the entry's object.
    if (value.onQrCodeCta != null) {
      IapDetailsAdapter.writeValue(writer, customScalarAdapters, value.onQrCodeCta)
    }
    if (value.onFeaturedCtaV2 != null) {
      app.elrinex.OnFeaturedCtaV2Adapter.writeOnFeaturedCtaV2(writer, customScalarAdapters,
          value.onFeaturedCtaV2)
    }
  }
}
