package app.graphql.adapters2

import app.graphql3.ProjectQuery
import ng.Adapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * Top-level data of the project query; project, stories and projectMetrics are all optional.
 */
object ProjectStoriesAdapter : Adapter<ProjectQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectQuery.Data {
        var _project: ProjectQuery.Project? = null
        var _stories: ProjectQuery.Stories? = null
        var _projectMetrics: List<ViewStats?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Project and stories pass true as the second argument to Adapters.obj, but the
                // metrics entries do not; writeValue passes the same flags, so keep both sides in
                // step.
                0 -> _project = Adapters.nullable(
                    Adapters.obj(
                        TypedNodeAdapter,
                        true)).fromJson(reader, customScalarAdapters)
                1 -> _stories = Adapters.nullable(
                    Adapters.obj(
                        TypedEntityAdapter,
                        true)).fromJson(reader, customScalarAdapters)
                // Both the list and each entry may be null, so [null, {...}] keeps its null at
                // index 0.
                2 -> _projectMetrics = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.obj(
                                ViewStatsAdapter
                            )))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key leaves its field null; nothing here throws for a missing field.
        return ProjectQuery.Data(
            project = _project,
            stories = _stories,
            projectMetrics = _projectMetrics
                )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectQuery.Data) {
        writer.name("project")
        Adapters.nullable(
            Adapters.obj(
                TypedNodeAdapter,
                true)).toJson(
            writer,
            customScalarAdapters,
            value.project
        )
        writer.name("stories")
        Adapters.nullable(
            Adapters.obj(
                TypedEntityAdapter,
                true)).toJson(
            writer,
            customScalarAdapters,
            value.stories
        )
        writer.name("projectMetrics")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        ViewStatsAdapter
                    )))).toJson(
            writer,
            customScalarAdapters,
            value.projectMetrics
        )
    }

    /**
     * Positions must match the when indices: 0 project, 1 stories, 2 projectMetrics.
     */
    val RESPONSE_NAMES = listOf("project", "stories", "projectMetrics")
}
