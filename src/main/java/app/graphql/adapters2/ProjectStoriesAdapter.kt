/*
 * Top-level data adapter for the project query, with three independent nullable fields. project
 * goes through TypedNodeAdapter, stories through TypedEntityAdapter, and projectMetrics is a
 * nullable list of nullable ViewStatsAdapter objects. fromJson fills whichever keys appear and
 * leaves the rest null. writeValue writes all three in RESPONSE_NAMES order.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectQuery

object ProjectStoriesAdapter : Adapter<ProjectQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectQuery.Data {
        var _project: ProjectQuery.Project? = null
        var _stories: ProjectQuery.Stories? = null
        var _projectMetrics: List<ProjectQuery.ProjectMetric?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The same obj(true) wrapping is used here and in writeValue, so reading and
                // writing go through matching adapters; change both together.
                0 -> _project = TypedNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> _stories = TypedEntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // Read the wrappers from the inside out: each element may be null, the list holds
                // them, and the whole list may be null. Both [null, {...}] and a bare JSON null
                // therefore parse.
                2 -> _projectMetrics = ViewStatsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProjectQuery.Data(
            project = _project,
            stories = _stories,
            projectMetrics = _projectMetrics
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes all three keys every time, in the same order as RESPONSE_NAMES; a null field is
     * written as a JSON null.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectQuery.Data) {
        writer.name("project")
        TypedNodeAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.project
        )
        writer.name("stories")
        TypedEntityAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.stories
        )
        writer.name("projectMetrics")
        ViewStatsAdapter.obj().nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.projectMetrics
        )
    }

    val RESPONSE_NAMES = listOf("project", "stories", "projectMetrics")
}
