/*
 * Parses AllProjectsQuery.UpNext in two passes over the same JSON object. The first pass reads the
 * __typename key. Then the reader is rewound and ContinueWatchingMetaFragmentAdapter reads the
 * whole object again. toJson mirrors this: it writes __typename and then lets the fragment adapter
 * add its own fields to the same object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.ContinueWatchingMetaFragmentAdapter
import app.graphql3.AllProjectsQuery

object TorchScoreDataAdapter : Adapter<AllProjectsQuery.UpNext> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.UpNext {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, the fragment adapter would start where the first loop stopped and miss
    // the fields it needs.
    reader.rewind()
    val continueWatchingMetaFragment = ContinueWatchingMetaFragmentAdapter.fromJson(reader, customScalarAdapters)

    return AllProjectsQuery.UpNext(
            __typename = __typename ?: missingField(reader, "__typename"),
            continueWatchingMetaFragment = continueWatchingMetaFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllProjectsQuery.UpNext) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ContinueWatchingMetaFragmentAdapter.toJson(writer, customScalarAdapters, value.continueWatchingMetaFragment)
  }
}
