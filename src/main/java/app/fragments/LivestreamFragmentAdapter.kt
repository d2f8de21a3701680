package app.fragments

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object LivestreamFragmentAdapter : ng.a_2<LivestreamFragment> {
    /**
     * There are fourteen names, and position n pairs with branch n in the when. Inserting a name
     * means shifting every later branch.
     */
    val FIELD_NAMES = listOf("id", "guid", "name", "projectSlug", "bannerCloudinaryPath", "live", "startAt", "url", "partyCode", "description", "activeDate", "inactiveDate", "endedAt", "isLiveRetryIntervalSeconds")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): LivestreamFragment {
        var id: Int? = null
        var guid: String? = null
        var name: String? = null
        var projectSlug: String? = null
        var bannerCloudinaryPath: String? = null
        var live: Boolean? = null
        var startAt: Timestamp? = null
        var url: String? = null
        var partyCode: String? = null
        var description: String? = null
        var activeDate: Timestamp? = null
        var inactiveDate: Timestamp? = null
        var endedAt: Timestamp? = null
        var isLiveRetryIntervalSeconds: Int? = null

        // Fields absent from the input keep their null default. No field here is required, so no
        // missing-field check follows the loop.
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> id = ng.b_2.k.a(reader, customScalarAdapters)
                1 -> guid = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> name = ng.b_2.i.a(reader, customScalarAdapters)
                3 -> projectSlug = ng.b_2.i.a(reader, customScalarAdapters)
                // bannerCloudinaryPath goes through ng.b_2.b(ng.b_2.a), not ng.b_2.i like the
                // other strings. The writer uses the same chain, so the two must change together.
                4 -> bannerCloudinaryPath = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                5 -> live = ng.b_2.l.a(reader, customScalarAdapters)
                // All four Timestamp fields share ScalarAdapters.scalarAdapter wrapped in
                // ng.b_2.b, and the writer mirrors this.
                6 -> startAt = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                7 -> url = ng.b_2.i.a(reader, customScalarAdapters)
                8 -> partyCode = ng.b_2.i.a(reader, customScalarAdapters)
                9 -> description = ng.b_2.i.a(reader, customScalarAdapters)
                10 -> activeDate = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                11 -> inactiveDate = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                12 -> endedAt = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                // This is read as a plain Int, and nothing here checks its range.
                13 -> isLiveRetryIntervalSeconds = ng.b_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return LivestreamFragment(
            id = id,
            guid = guid,
            name = name,
            projectSlug = projectSlug,
            bannerCloudinaryPath = bannerCloudinaryPath,
            live = live,
            startAt = startAt,
            url = url,
            partyCode = partyCode,
            description = description,
            activeDate = activeDate,
            inactiveDate = inactiveDate,
            endedAt = endedAt,
            isLiveRetryIntervalSeconds = isLiveRetryIntervalSeconds
        )
    }

    /**
     * Emits all fourteen keys in FIELD_NAMES order whatever their values, so the output always has
     * the same shape.
     */
    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: LivestreamFragment) {
        writer.u1("id")
        ng.b_2.k.b(writer, customScalarAdapters, value.id)
        writer.u1("guid")
        ng.b_2.i.b(writer, customScalarAdapters, value.guid)
        writer.u1("name")
        ng.b_2.i.b(writer, customScalarAdapters, value.name)
        writer.u1("projectSlug")
        ng.b_2.i.b(writer, customScalarAdapters, value.projectSlug)
        writer.u1("bannerCloudinaryPath")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.bannerCloudinaryPath)
        writer.u1("live")
        ng.b_2.l.b(writer, customScalarAdapters, value.live)
        writer.u1("startAt")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.startAt)
        writer.u1("url")
        ng.b_2.i.b(writer, customScalarAdapters, value.url)
        writer.u1("partyCode")
        ng.b_2.i.b(writer, customScalarAdapters, value.partyCode)
        writer.u1("description")
        ng.b_2.i.b(writer, customScalarAdapters, value.description)
        writer.u1("activeDate")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.activeDate)
        writer.u1("inactiveDate")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.inactiveDate)
        writer.u1("endedAt")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.endedAt)
        writer.u1("isLiveRetryIntervalSeconds")
        ng.b_2.k.b(writer, customScalarAdapters, value.isLiveRetryIntervalSeconds)
    }
}
