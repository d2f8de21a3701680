/*
 * Reads and writes IapScreenDataQuery.AnnualOffering, which pairs the object's __typename with an
 * IapOfferingFragment parsed from the same JSON object. Reading takes two passes: the loop picks
 * out __typename, then the reader is rewound and IapOfferingFragmentAdapter reads the whole
 * object. Writing puts __typename first and lets the fragment adapter add its keys to the same
 * object.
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

public object TypenameFragmentAdapter : Adapter<IapScreenDataQuery.AnnualOffering> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          IapScreenDataQuery.AnnualOffering {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the same object from its start.
    reader.rewind()
    val iapOfferingFragment = IapOfferingFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The typename check runs only after the fragment has been read. A missing __typename still
    // lets the fragment parse, and then missingField throws.
    return IapScreenDataQuery.AnnualOffering(
      __typename = __typename ?: missingField(reader, "__typename"),
      iapOfferingFragment = iapOfferingFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IapScreenDataQuery.AnnualOffering
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IapOfferingFragmentAdapter.toJson(writer, customScalarAdapters, value.iapOfferingFragment)
  }
}
