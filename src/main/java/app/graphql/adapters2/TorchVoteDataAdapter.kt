/*
 * Reads TorchDetailsQuery.TorchVoteTorch in two steps: it pulls __typename out of the object,
 * rewinds, and passes the same object to TorchFragmentAdapter, which fills torchFragment. Writing
 * works in reverse order: __typename first, then the fragment's fields added to the same open
 * object. The rewind must come between the two reads, or the fragment adapter would resume partway
 * through the object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragmentAdapter
import app.graphql3.TorchDetailsQuery

object TorchVoteDataAdapter : Adapter<TorchDetailsQuery.TorchVoteTorch> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorchDetailsQuery.TorchVoteTorch {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val torchFragment = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename ends in Apollo's missingField, which throws.
    return TorchDetailsQuery.TorchVoteTorch(
            __typename = __typename ?: missingField(reader, "__typename"),
            torchFragment = torchFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TorchDetailsQuery.TorchVoteTorch) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TorchFragmentAdapter.toJson(writer, customScalarAdapters, value.torchFragment)
  }
}
