/*
 * Handles the data root of the all-livestreams query and passes its optional project field to
 * LivestreamsAdapter in both directions. Reading goes from ProjectAdapter to LivestreamsAdapter,
 * then to TypedRecordAdapter for each livestream.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllLivestreamsForProjectQuery
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ProjectAdapter : Adapter<AllLivestreamsForProjectQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AllLivestreamsForProjectQuery.Data {
        var project: AllLivestreamsForProjectQuery.Project? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // LivestreamsAdapter reads the project object in one pass without rewinding, so
                // obj() here needs no buffering, unlike the livestream entries below it.
                0 -> project = LivestreamsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AllLivestreamsForProjectQuery.Data(
            project = project
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllLivestreamsForProjectQuery.Data,
    ) {
        writer.name("project")
        // A null project is written as JSON null.
        LivestreamsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.project)
    }

    private val RESPONSE_NAMES =
        listOf(
            "project",
        )
}
