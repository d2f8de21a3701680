/*
 * Reads and writes LivestreamFragment as the fields of a JSON object that the caller has already
 * opened, since neither method begins or ends one. fromJson fills fourteen local variables from
 * whatever keys it matches, then builds the data class in one step. toJson writes the same
 * fourteen names in the same order. Every field uses a nullable adapter, so no key is required,
 * and the four Timestamp fields go through ScalarAdapters.scalarAdapter.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object LivestreamFragmentAdapter : Adapter<LivestreamFragment> {
    /**
     * Positions matter here: selectName returns an index into this list, and each when branch
     * below assumes this order. Inserting a name shifts every later branch; for example, startAt
     * is index 6 and isLiveRetryIntervalSeconds is index 13.
     */
    val FIELD_NAMES = listOf("id", "guid", "name", "projectSlug", "bannerCloudinaryPath", "live", "startAt", "url", "partyCode", "description", "activeDate", "inactiveDate", "endedAt", "isLiveRetryIntervalSeconds")

    /**
     * Each property starts as a local null and is assigned only when its key arrives, so keys may
     * come in any order.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LivestreamFragment {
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

        // The loop runs until selectName yields an index that no branch handles. A key seen twice
        // keeps the later value, and an absent key leaves null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // bannerCloudinaryPath goes through StringAdapter.nullable(), not NullableStringAdapter like the
                // other strings. The writer uses the same chain, so the two must change together.
                4 -> bannerCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> live = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // nullable() lets a JSON null become a null Timestamp without reaching the scalar
                // adapter. activeDate, inactiveDate and endedAt use the same wrapping on both read
                // and write.
                6 -> startAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> partyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> activeDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                11 -> inactiveDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                12 -> endedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                13 -> isLiveRetryIntervalSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is checked for presence, so an empty object yields a LivestreamFragment whose
        // fourteen properties are all null.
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
     * Null properties are written as explicit JSON nulls rather than left out, so the output
     * always carries all fourteen names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LivestreamFragment) {
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("guid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("projectSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)
        writer.name("bannerCloudinaryPath")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.bannerCloudinaryPath)
        writer.name("live")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.live)
        writer.name("startAt")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.startAt)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("partyCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.partyCode)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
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
