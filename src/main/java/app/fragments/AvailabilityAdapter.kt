package app.fragments

import app.graphql.types.UnavailableReason
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import graphql.adapters.OpaqueStringAdapter

/**
 * Reads and writes PrereleaseMetadataFragment one field at a time. The reader and writer use the
 * same adapter chain for each field, so changing one side alone makes them disagree.
 */
object AvailabilityAdapter : ng.a_2<PrereleaseMetadataFragment> {
    /**
     * Each name's position here is its branch number in the reader's when, so "unavailableReason"
     * at position 6 is handled by branch 6. Inserting a name shifts every later branch.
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

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): PrereleaseMetadataFragment {
        var isPlaceholder: Boolean? = null
        var currentUserHasEarlyAccess: Boolean? = null
        var earlyAccessLivestream: PrereleaseMetadataFragment.EarlyAccessLivestream? = null
        var generalReleaseLivestream: PrereleaseMetadataFragment.GeneralReleaseLivestream? = null
        var earlyAccessAvailableDate: Timestamp? = null
        var publiclyAvailableDate: Timestamp? = null
        var unavailableReason: UnavailableReason? = null
        // Fields may arrive in any order. Any result outside 0..6 ends the loop, and a field never
        // seen stays null in the result.
        while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> isPlaceholder = ng.b_2.l.a(reader, customScalarAdapters)
                1 -> currentUserHasEarlyAccess = ng.b_2.l.a(reader, customScalarAdapters)
                2 -> earlyAccessLivestream = ng.b_2.b(ng.b_2.c(EarlyAccessLivestreamAdapter, true)).a(reader, customScalarAdapters)
                3 -> generalReleaseLivestream = ng.b_2.b(ng.b_2.c(GeneralReleaseLivestreamAdapter, true)).a(reader, customScalarAdapters)
                4 -> earlyAccessAvailableDate = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                5 -> publiclyAvailableDate = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                6 -> unavailableReason = ng.b_2.b(OpaqueStringAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PrereleaseMetadataFragment(isPlaceholder, currentUserHasEarlyAccess, earlyAccessLivestream, generalReleaseLivestream, earlyAccessAvailableDate, publiclyAvailableDate, unavailableReason)
    }

    /**
     * Every name is written whatever its value, in the same order as RESPONSE_FIELDS.
     */
    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: PrereleaseMetadataFragment) {
        writer.u1("isPlaceholder")
        ng.b_2.l.b(writer, customScalarAdapters, value.isPlaceholder)
        writer.u1("currentUserHasEarlyAccess")
        ng.b_2.l.b(writer, customScalarAdapters, value.currentUserHasEarlyAccess)
        writer.u1("earlyAccessLivestream")
        ng.b_2.b(ng.b_2.c(EarlyAccessLivestreamAdapter, true)).b(writer, customScalarAdapters, value.earlyAccessLivestream)
        writer.u1("generalReleaseLivestream")
        ng.b_2.b(ng.b_2.c(GeneralReleaseLivestreamAdapter, true)).b(writer, customScalarAdapters, value.generalReleaseLivestream)
        writer.u1("earlyAccessAvailableDate")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.earlyAccessAvailableDate)
        writer.u1("publiclyAvailableDate")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.publiclyAvailableDate)
        writer.u1("unavailableReason")
        ng.b_2.b(OpaqueStringAdapter).b(writer, customScalarAdapters, value.unavailableReason)
    }
}
