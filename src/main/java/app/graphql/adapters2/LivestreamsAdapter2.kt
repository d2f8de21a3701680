/*
 * Maps AllLivestreamsQuery.Project, which holds an optional list of livestreams, to and from JSON.
 * Each element goes through ShowDataAdapter wrapped by obj(true), which buffers the whole element
 * object before ShowDataAdapter reads it. nullable() and list() then allow null elements, the
 * array itself, and a null or absent field.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllLivestreamsQuery

object LivestreamsAdapter2 : Adapter<AllLivestreamsQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "livestreams"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllLivestreamsQuery.Project {
        var _livestreams: List<AllLivestreamsQuery.Livestream?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Buffering lets the element adapter rewind within each livestream object, which
                // the streaming obj() form does not offer.
                0 -> _livestreams =
                    ShowDataAdapter.obj(true).nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        return AllLivestreamsQuery.Project(
            livestreams = _livestreams,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: AllLivestreamsQuery.Project) {
        writer.name("livestreams")
        ShowDataAdapter.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.livestreams)
    }
}
