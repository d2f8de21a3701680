/*
 * Builds the next-torch result from two reads of the same JSON object. A first pass picks out
 * __typename; then the reader is rewound and TorchFragmentAdapter reads the whole object into
 * torchFragment. Writing reverses this: __typename comes first, then the fragment writes its own
 * keys into the same object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.TorchFragmentAdapter
import app.graphql3.GuildUserNextTorchQuery

object TypenameValueAdapter : Adapter<GuildUserNextTorchQuery.GuildUserNextTorch> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildUserNextTorchQuery.GuildUserNextTorch {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Uses the non-nullable StringAdapter because __typename is required.
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again so the fragment adapter sees all of its fields
        reader.rewind()
        val torchFragment = TorchFragmentAdapter.fromJson(reader, customScalarAdapters)
        
        // __typename is checked only after the fragment has been read, so a missing type name
        // still fails through missingField even when the fragment parsed.
        return GuildUserNextTorchQuery.GuildUserNextTorch(
            __typename = _typename ?: missingField(reader, "__typename"),
            torchFragment = torchFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildUserNextTorchQuery.GuildUserNextTorch) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildUserNextTorchQuery.GuildUserNextTorch) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name call comes before this, so the fragment's keys sit beside __typename in
        // the same object rather than under a nested key.
        TorchFragmentAdapter.toJson(writer, customScalarAdapters, value.torchFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
