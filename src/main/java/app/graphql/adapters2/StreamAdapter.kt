/*
 * Maps AllProjectsQuery.CurrentLivestream, a flat object of nine optional fields, to and from
 * JSON. Integers, strings and the boolean use Apollo's nullable built-in adapters. The four time
 * fields go through ScalarAdapters.scalarAdapter wrapped in nullable(), which turns them into
 * Timestamp values. fromJson gathers fields in any order into locals and builds the object once
 * the reader has no more matching names. toJson writes all nine names in a fixed order, nulls
 * included.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery
import app.graphql4.Timestamp
import app.graphql4.ScalarAdapters

object StreamAdapter : Adapter<AllProjectsQuery.CurrentLivestream> {
    /**
     * Each entry's position is the index that fromJson matches on, so inserting a name means
     * renumbering the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "id",
        "name",
        "projectSlug",
        "startAt",
        "live",
        "activeDate",
        "inactiveDate",
        "endedAt",
        "isLiveRetryIntervalSeconds"
    )

    /**
     * Every field is nullable, so a missing key, a JSON null and an empty object all produce nulls
     * instead of an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.CurrentLivestream {
        var _id: Int? = null
        var _name: String? = null
        var _projectSlug: String? = null
        var _startAt: Timestamp? = null
        var _live: Boolean? = null
        var _activeDate: Timestamp? = null
        var _inactiveDate: Timestamp? = null
        var _endedAt: Timestamp? = null
        var _isLiveRetryIntervalSeconds: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // All four time fields share this adapter, and nullable() handles JSON null before
                // scalarAdapter sees the value.
                3 -> _startAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                4 -> _live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> _activeDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> _inactiveDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> _endedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                // The value is read as a plain integer, and nothing here checks its range or unit.
                8 -> _isLiveRetryIntervalSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AllProjectsQuery.CurrentLivestream(
            id = _id,
            name = _name,
            projectSlug = _projectSlug,
            startAt = _startAt,
            live = _live,
            activeDate = _activeDate,
            inactiveDate = _inactiveDate,
            endedAt = _endedAt,
            isLiveRetryIntervalSeconds = _isLiveRetryIntervalSeconds,
        )
    }

    /**
     * Null fields are still written, as JSON null, so the output always carries all nine keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: AllProjectsQuery.CurrentLivestream) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("projectSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)

        writer.name("startAt")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.startAt)

        writer.name("live")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.live)

        writer.name("activeDate")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.activeDate)

        writer.name("inactiveDate")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.inactiveDate)

        writer.name("endedAt")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.endedAt)

        writer.name("isLiveRetryIntervalSeconds")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.isLiveRetryIntervalSeconds)
    }
}
