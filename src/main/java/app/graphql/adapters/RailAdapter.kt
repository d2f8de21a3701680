/*
 * Reads and writes a polymorphic rail item. The __typename is read first, then each inline
 * fragment whose type condition matches is parsed from the same object. Reading stores the
 * typename and up to three fragment values. Writing emits the typename followed by the fields of
 * every fragment that is non-null.
 */
package app.graphql.adapters

import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object RailAdapter : Adapter<DiscoverScreenSetQuery.RailItem> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverScreenSetQuery.RailItem {
    var typename: String? = null
    var onHydraRail: DiscoverScreenSetQuery.OnHydraRail? = null
    var onCollectionRail: DiscoverScreenSetQuery.OnCollectionRail? = null
    var onElriNex: DiscoverScreenSetQuery.OnElriNex? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A rail item without __typename cannot be matched to any fragment, so parsing stops with an
    // exception.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // For each matching type the reader is rewound and the inline fragment is read from the same object
    if (possibleTypes("ElriNex").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind needs a reader that can return to the start of the object, such as the buffered
      // reader that obj(true) supplies.
      reader.rewind()
      onElriNex = TypedSlugAdapter.fromJson(reader, customScalarAdapters)
    }

    // For a typename of "CollectionRail" only this check passes, so onCollectionRail is filled and
    // the other two stay null.
    if (possibleTypes("CollectionRail").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onCollectionRail = TypedLinkAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("HydraRail").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onHydraRail = IdTitleAdapter.fromJson(reader, customScalarAdapters)
    }

    return DiscoverScreenSetQuery.RailItem(
      __typename = typename,
      onElriNex = onElriNex,
      onCollectionRail = onCollectionRail,
      onHydraRail = onHydraRail
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscoverScreenSetQuery.RailItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Each fragment writes its fields into the same object after __typename, with no nested key,
    // mirroring how the fragments were read.
    if (value.onElriNex != null) {
      TypedSlugAdapter.writeData(writer, customScalarAdapters, value.onElriNex)
    }
    if (value.onCollectionRail != null) {
      TypedLinkAdapter.writeData(writer, customScalarAdapters, value.onCollectionRail)
    }
    if (value.onHydraRail != null) {
      IdTitleAdapter.writeData(writer, customScalarAdapters, value.onHydraRail)
    }
  }
}
