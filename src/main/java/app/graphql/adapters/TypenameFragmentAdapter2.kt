/*
 * Parses an IapScreenDataQuery.DetailsItem in two passes over the same object. The first pass
 * picks out the required "__typename" string; the reader is then rewound so that
 * IapDetailsItemFragmentAdapter can read the whole object again as a fragment. Writing follows the
 * same order: "__typename" first, then the fragment's output in the same object.
 */
package app.graphql.adapters

import app.elrinex.IapDetailsItemFragmentAdapter
import app.graphql.IapScreenDataQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object TypenameFragmentAdapter2 : Adapter<IapScreenDataQuery.DetailsItem> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IapScreenDataQuery.DetailsItem {
    var _typename: String? = null

    loop@ while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // The non-null StringAdapter is used because __typename is required.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The reader must be able to go back to the object's start, as a buffered one can; the
    // fragment adapter then sees every key, including those this loop passed over.
    reader.rewind() // reads the object again for the fragment
    val iapDetailsItemFragment = IapDetailsItemFragmentAdapter.fromJson(reader, customScalarAdapters)

    // The fragment is parsed before __typename is checked, so an object without "__typename"
    // throws from missingField only after the second pass.
    return IapScreenDataQuery.DetailsItem(
        __typename = _typename ?: missingField(reader, "__typename"),
        iapDetailsItemFragment = iapDetailsItemFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: IapScreenDataQuery.DetailsItem) {
    writeTypenameFragment(writer, customScalarAdapters, value)
  }
  
  fun writeTypenameFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: IapScreenDataQuery.DetailsItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    // The fragment's fields are written after __typename, into the same object the caller opened.
    IapDetailsItemFragmentAdapter.writeValue(writer, customScalarAdapters, value.iapDetailsItemFragment)
  }
}
