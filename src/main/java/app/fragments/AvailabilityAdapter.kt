/*
 * Converts the prerelease-availability fragment between Apollo JSON and
 * PrereleaseMetadataFragment. fromJson collects each known key into a local variable and builds
 * the fragment once the loop ends, while toJson writes the same seven keys back in list order.
 * Neither method opens or closes the JSON object, so the caller must already be positioned inside
 * it, as Apollo's obj() wrapper arranges. Every field is optional, so an empty object yields a
 * fragment whose seven properties are all null.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql.types.UnavailableReason
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import graphql.adapters.OpaqueStringAdapter

object AvailabilityAdapter : Adapter<PrereleaseMetadataFragment> {
    /**
     * Each branch index in fromJson is a position in this list, so inserting or reordering a name
     * here means renumbering those branches to match.
     */
    val RESPONSE_FIELDS = listOf(
        "isPlaceholder",
        "currentUserHasEarlyAccess",
        "earlyAccessLivestream",
        "generalReleaseLivestream",
        "earlyAccessAvailableDate",
        "publiclyAvailableDate",
        "unavailableReason",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrereleaseMetadataFragment {
        var isPlaceholder: Boolean? = null
        var currentUserHasEarlyAccess: Boolean? = null
        var earlyAccessLivestream: PrereleaseMetadataFragment.EarlyAccessLivestream? = null
        var generalReleaseLivestream: PrereleaseMetadataFragment.GeneralReleaseLivestream? = null
        var earlyAccessAvailableDate: Timestamp? = null
        var publiclyAvailableDate: Timestamp? = null
        var unavailableReason: UnavailableReason? = null
        // The loop ends at the first selectName result that is not a listed index; keys that never
        // appear leave their locals null and raise no missingField error.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> isPlaceholder = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> currentUserHasEarlyAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested livestream object before its adapter reads it, and
                // nullable() lets a JSON null come through as a null property.
                2 -> earlyAccessLivestream = EarlyAccessLivestreamAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                3 -> generalReleaseLivestream = GeneralReleaseLivestreamAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                4 -> earlyAccessAvailableDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> publiclyAvailableDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> unavailableReason = OpaqueStringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are positional, so their order must follow the PrereleaseMetadataFragment
        // constructor exactly.
        return PrereleaseMetadataFragment(isPlaceholder, currentUserHasEarlyAccess, earlyAccessLivestream, generalReleaseLivestream, earlyAccessAvailableDate, publiclyAvailableDate, unavailableReason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrereleaseMetadataFragment) {
        writer.name("isPlaceholder")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlaceholder)
        writer.name("currentUserHasEarlyAccess")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.currentUserHasEarlyAccess)
        writer.name("earlyAccessLivestream")
        EarlyAccessLivestreamAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.earlyAccessLivestream)
        writer.name("generalReleaseLivestream")
        GeneralReleaseLivestreamAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.generalReleaseLivestream)
        writer.name("earlyAccessAvailableDate")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.earlyAccessAvailableDate)
        writer.name("publiclyAvailableDate")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.publiclyAvailableDate)
        writer.name("unavailableReason")
        OpaqueStringAdapter.nullable().toJson(writer, customScalarAdapters, value.unavailableReason)
    }
}
