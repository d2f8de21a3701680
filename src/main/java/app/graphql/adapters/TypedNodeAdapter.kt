/*
 * Reads and writes a metadata item made of its __typename plus the fields of a fragment, which
 * IapMetadataFragmentAdapter parses from the same JSON object.
 */
package app.graphql.adapters

import app.elrinex.IapMetadataFragmentAdapter
import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object TypedNodeAdapter : Adapter<IapScreenDataQuery.MetadataFragmentItem> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapScreenDataQuery.MetadataFragmentItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment fields are read from the same object
    reader.rewind()
    // The fragment is parsed before __typename is checked. For an object without __typename, the
    // fragment is read first and then missingField throws.
    val iapMetadataFragment = IapMetadataFragmentAdapter.fromJson(reader, customScalarAdapters)
    return IapScreenDataQuery.MetadataFragmentItem(
      __typename = typename ?: missingField(reader, "__typename"),
      iapMetadataFragment = iapMetadataFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapScreenDataQuery.MetadataFragmentItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written straight after __typename into the same object, not under
    // a key of their own.
    IapMetadataFragmentAdapter.toJson(writer, customScalarAdapters, value.iapMetadataFragment)
  }
}
