/*
 * Handles the data root of the livestream-by-id query, whose single livestream field may be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.LivestreamByIdQuery
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LivestreamAdapter : Adapter<LivestreamByIdQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LivestreamByIdQuery.Data {
        var livestream: LivestreamByIdQuery.Livestream? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole livestream object before TypedNodeAdapter2 reads it,
                // so the inner adapter can rewind and read the same object more than once.
                // nullable() turns a JSON null into a null livestream.
                0 -> livestream = TypedNodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return LivestreamByIdQuery.Data(
            livestream = livestream
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LivestreamByIdQuery.Data,
    ) {
        writer.name("livestream")
        // Writing uses the same chain, so a null livestream is written as JSON null and is not
        // left out.
        TypedNodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.livestream)
    }

    private val RESPONSE_NAMES =
        listOf(
            "livestream",
        )
}
