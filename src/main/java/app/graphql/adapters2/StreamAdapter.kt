package app.graphql.adapters2

import app.graphql3.AllProjectsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2
import app.graphql4.Timestamp
import app.graphql4.ScalarAdapters

object StreamAdapter : a_2<AllProjectsQuery.CurrentLivestream> {
    /**
     * Each entry's position is its branch index in a(). All nine names must stay aligned with the
     * when branches.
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
     * Every field is optional and an absent key leaves it null. No check relates live to startAt,
     * endedAt or the active dates.
     */
    override fun a(reader: f_2, customScalarAdapters: y_2): AllProjectsQuery.CurrentLivestream {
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
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _id = b_2.k.a(reader, customScalarAdapters)
                1 -> _name = b_2.i.a(reader, customScalarAdapters)
                2 -> _projectSlug = b_2.i.a(reader, customScalarAdapters)
                // The four date fields share ScalarAdapters.scalarAdapter wrapped by b_2.b. id,
                // name and live use b_2 members directly.
                3 -> _startAt = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                4 -> _live = b_2.l.a(reader, customScalarAdapters)
                5 -> _activeDate = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                6 -> _inactiveDate = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                7 -> _endedAt = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                8 -> _isLiveRetryIntervalSeconds = b_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The key "isLiveRetryIntervalSeconds" fills the property liveRetryIntervalSeconds. b()
        // writes the same key, so renaming either side means renaming both.
        return AllProjectsQuery.CurrentLivestream(
            id = _id,
            name = _name,
            projectSlug = _projectSlug,
            startAt = _startAt,
            live = _live,
            activeDate = _activeDate,
            inactiveDate = _inactiveDate,
            endedAt = _endedAt,
            liveRetryIntervalSeconds = _isLiveRetryIntervalSeconds,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: AllProjectsQuery.CurrentLivestream) {
        writer.u1("id")
        b_2.k.b(writer, customScalarAdapters, value.id)

        writer.u1("name")
        b_2.i.b(writer, customScalarAdapters, value.name)

        writer.u1("projectSlug")
        b_2.i.b(writer, customScalarAdapters, value.projectSlug)

        writer.u1("startAt")
        b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.startAt)

        writer.u1("live")
        b_2.l.b(writer, customScalarAdapters, value.live)

        writer.u1("activeDate")
        b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.activeDate)

        writer.u1("inactiveDate")
        b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.inactiveDate)

        writer.u1("endedAt")
        b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.endedAt)

        // This key must equal RESPONSE_NAMES entry 8 exactly, not the property name, or a() will
        // not map it back.
        writer.u1("isLiveRetryIntervalSeconds")
        b_2.k.b(writer, customScalarAdapters, value.liveRetryIntervalSeconds)
    }
}
