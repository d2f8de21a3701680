/*
 * Converts the project object of the all-livestreams query. Its only field is an optional list
 * whose entries are each read by TypedRecordAdapter, and ProjectAdapter reaches this adapter
 * through obj().nullable().
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllLivestreamsForProjectQuery
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LivestreamsAdapter : Adapter<AllLivestreamsForProjectQuery.Project> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AllLivestreamsForProjectQuery.Project {
        var livestreams: List<AllLivestreamsForProjectQuery.Livestream>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Order matters: list().nullable() lets the whole list be null but not its
                // entries. obj(true) buffers each entry, so TypedRecordAdapter can rewind and read
                // it twice, once for __typename and once for the fragment.
                0 -> livestreams = TypedRecordAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AllLivestreamsForProjectQuery.Project(
            livestreams = livestreams
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllLivestreamsForProjectQuery.Project,
    ) {
        writer.name("livestreams")
        TypedRecordAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.livestreams)
    }

    private val RESPONSE_NAMES =
        listOf(
            "livestreams",
        )
}
