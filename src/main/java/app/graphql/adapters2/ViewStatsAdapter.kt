/*
 * Converts the project metrics object of the project query, which holds two optional numbers: a
 * Long count and a Double rate. Both are read and written with nullable adapters, so either may be
 * null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectQuery
import com.apollographql.apollo.api.nullable

object ViewStatsAdapter : Adapter<ProjectQuery.ProjectMetric> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProjectQuery.ProjectMetric {
        var viewsAtLeastThirtySecondsLong: Long? = null
        var viewsPerMinute: Double? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // LongAdapter.nullable() returns null for a JSON null and otherwise reads the
                // value as a Long.
                0 -> viewsAtLeastThirtySecondsLong = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                // NullableDoubleAdapter likewise gives null for a JSON null, so both fields may be
                // missing independently.
                1 -> viewsPerMinute = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProjectQuery.ProjectMetric(
            viewsAtLeastThirtySecondsLong = viewsAtLeastThirtySecondsLong,
            viewsPerMinute = viewsPerMinute
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectQuery.ProjectMetric,
    ) {
        // Both keys are always written, as JSON null when a value is null, so a round trip keeps
        // them as null entries.
        writer.name("viewsAtLeastThirtySecondsLong")
        LongAdapter.nullable().toJson(writer, customScalarAdapters, value.viewsAtLeastThirtySecondsLong)
        writer.name("viewsPerMinute")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.viewsPerMinute)
    }

    /**
     * The order of this list must match the when branches: index 0 fills the Long field and index
     * 1 fills the Double field.
     */
    private val RESPONSE_NAMES =
        listOf(
            "viewsAtLeastThirtySecondsLong",
            "viewsPerMinute",
        )
}
