/*
 * Builds a DiscoverScreenSetQuery.FeaturedDatumItem by reading the object twice. One pass takes
 * the required "__typename"; the reader is then rewound so that FeaturedDatumV2FragmentAdapter can
 * parse the same fields into featuredDatumV2Fragment. toJson writes "__typename" and then hands
 * the fragment to writeFeaturedDatumV2Fragment inside the same object.
 */
package app.graphql.adapters

import app.elrinex.FeaturedDatumV2FragmentAdapter
import app.graphql.DiscoverScreenSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object TypenameWithFragmentAdapter : Adapter<DiscoverScreenSetQuery.FeaturedDatumItem> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiscoverScreenSetQuery.FeaturedDatumItem {
    var _typename: String? = null

    // Only "__typename" is matched; the loop ends on any other result, such as selectName's
    // end-of-object value, and the rewind then returns to the object's start.
    loop@ while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    reader.rewind() // reads the object again for the fragment
    // The fragment adapter reads from the object's start, so it gets every field, not only those
    // after "__typename".
    val featuredDatumV2Fragment = FeaturedDatumV2FragmentAdapter.fromJson(reader, customScalarAdapters)

    // The fragment is parsed before the __typename check, so an object without "__typename" fails
    // through missingField only after that second pass.
    return DiscoverScreenSetQuery.FeaturedDatumItem(
        __typename = _typename ?: missingField(reader, "__typename"),
        featuredDatumV2Fragment = featuredDatumV2Fragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DiscoverScreenSetQuery.FeaturedDatumItem) {
    writeTypenameWithFragment(writer, customScalarAdapters, value)
  }

  fun writeTypenameWithFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DiscoverScreenSetQuery.FeaturedDatumItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's fields follow __typename in the caller's open object, so the output holds
    // both as siblings.
    FeaturedDatumV2FragmentAdapter.writeFeaturedDatumV2Fragment(writer, customScalarAdapters,
        value.featuredDatumV2Fragment)
  }
}
