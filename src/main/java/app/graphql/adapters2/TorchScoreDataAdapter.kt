package app.graphql.adapters2

import app.fragments.ContinueWatchingMetaFragmentAdapter
import app.graphql3.AllProjectsQuery
import ng.Adapter
import ng.Adapters
import ng.Assertions
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * Builds UpNext from __typename plus the continue-watching meta fragment. Both are read from one
 * JSON object.
 */
object TorchScoreDataAdapter : Adapter<AllProjectsQuery.UpNext> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.UpNext {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets the fragment adapter see every field from the start. Without it, the fragment
    // would begin where the loop stopped.
    reader.rewind()
    val continueWatchingMetaFragment = ContinueWatchingMetaFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename goes to Assertions.missingField instead of becoming null in the result.
    return AllProjectsQuery.UpNext(
            __typename = __typename ?: Assertions.missingField(reader, "__typename"),
            continueWatchingMetaFragment = continueWatchingMetaFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllProjectsQuery.UpNext) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ContinueWatchingMetaFragmentAdapter.toJson(writer, customScalarAdapters, value.continueWatchingMetaFragment)
  }
}
