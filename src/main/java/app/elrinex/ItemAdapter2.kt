/*
 * Parses one polymorphic list item. It first reads only __typename and then picks which
 * type-specific adapter to run over the same object, which requires the rewindable reader that
 * ExtraCtasCollectionAdapter provides through obj(true). Writing emits __typename followed by the
 * fields of whichever fragment value is present, all in one object.
 */
package app.elrinex

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemAdapter2 : Adapter<FeaturedDatumV2Fragment.Item> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeaturedDatumV2Fragment.Item {
    var __typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename throws IllegalStateException from check, because the type conditions
    // below cannot be evaluated without it.
    check(__typename != null) {
      "__typename was not found"
    }

    var onQrCodeCta: FeaturedDatumV2Fragment.OnQrCodeCta? = null
    var onFeaturedCtaV2: FeaturedDatumV2Fragment.OnFeaturedCtaV2? = null

    // Each matching type condition rewinds the reader and reads its own fields
    if (possibleTypes("QrCodeCta").evaluate(customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The first scan has already moved past __typename, so the reader is rewound to the start of
      // the object and the fragment adapter reads from the first field.
      reader.rewind()
      onQrCodeCta = IapDetailsAdapter.fromJson(reader, customScalarAdapters)
    }
    // The two conditions name different types, so __typename "FeaturedCtaV2" fills only
    // onFeaturedCtaV2, and a type such as "Other" leaves both null.
    if (possibleTypes("FeaturedCtaV2").evaluate(customScalarAdapters.falseVariables, __typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeaturedCtaV2 = app.elrinex.OnFeaturedCtaV2Adapter.fromJson(reader, customScalarAdapters)
    }

    return FeaturedDatumV2Fragment.Item(
      __typename = __typename,
      onQrCodeCta = onQrCodeCta,
      onFeaturedCtaV2 = onFeaturedCtaV2
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.Item
  ) {
    writeItem(writer, customScalarAdapters, value)
  }

  fun writeItem(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeaturedDatumV2Fragment.Item
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onQrCodeCta != null) {
      IapDetailsAdapter.toJson(writer, customScalarAdapters, value.onQrCodeCta)
    }
    // writeOnFeaturedCtaV2 adds its four fields directly to the current object after __typename,
    // with no nested object of their own.
    if (value.onFeaturedCtaV2 != null) {
      app.elrinex.OnFeaturedCtaV2Adapter.writeOnFeaturedCtaV2(writer, customScalarAdapters,
          value.onFeaturedCtaV2)
    }
  }
}
