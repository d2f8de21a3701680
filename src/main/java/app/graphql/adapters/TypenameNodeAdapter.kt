/*
 * Converts IapScreenDataQuery.BasicOffering, built from a __typename string plus an
 * IapOfferingFragment read from the same JSON object. The first loop collects only __typename; the
 * reader is then rewound, and IapOfferingFragmentAdapter reads the object again from its start.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.elrinex.IapOfferingFragmentAdapter
import app.graphql.IapScreenDataQuery

public object TypenameNodeAdapter : Adapter<IapScreenDataQuery.BasicOffering> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          IapScreenDataQuery.BasicOffering {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.rewind()
    // Rewinding only works on a reader that can replay the object, so any caller of this adapter
    // must supply one; a plain streaming reader cannot go back.
    val iapOfferingFragment = IapOfferingFragmentAdapter.fromJson(reader, customScalarAdapters)
    return IapScreenDataQuery.BasicOffering(
      __typename = __typename ?: missingField(reader, "__typename"),
      iapOfferingFragment = iapOfferingFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IapScreenDataQuery.BasicOffering
  ) {
    // No beginObject is written here: __typename and the fragment's keys share the object the
    // caller has opened.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IapOfferingFragmentAdapter.toJson(writer, customScalarAdapters, value.iapOfferingFragment)
  }
}
