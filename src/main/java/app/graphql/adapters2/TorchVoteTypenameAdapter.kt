/*
 * Builds NextTorchQuery.GuildTorchesSelectionNextTorch in two passes over one JSON object. The
 * loop reads only __typename, and then the reader is rewound so TorchFragmentAdapter can read the
 * same object from the start into torchFragment. toJson writes __typename and lets the fragment
 * adapter add its fields to the same object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragmentAdapter
import app.graphql3.NextTorchQuery

object TorchVoteTypenameAdapter : Adapter<NextTorchQuery.GuildTorchesSelectionNextTorch> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextTorchQuery.GuildTorchesSelectionNextTorch {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val torchFragment = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)

    // __typename is non-null in the result. If it is missing, missingField throws, but only after
    // the fragment has been parsed.
    return NextTorchQuery.GuildTorchesSelectionNextTorch(
            __typename = __typename ?: missingField(reader, "__typename"),
            torchFragment = torchFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextTorchQuery.GuildTorchesSelectionNextTorch) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TorchFragmentAdapter.toJson(writer, customScalarAdapters, value.torchFragment)
  }
}
