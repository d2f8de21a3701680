/*
 * Holds prerelease state as fragment data: two access flags, two dates, an UnavailableReason, and
 * two optional livestream objects. Each livestream object pairs its __typename with a nested
 * LivestreamEarlyAccessMetadataFragment.
 */
package app.fragments

import com.apollographql.apollo.api.*

import app.graphql.types.UnavailableReason
import app.graphql4.Timestamp

data class PrereleaseMetadataFragment(
    val isPlaceholder: Boolean?,
    val currentUserHasEarlyAccess: Boolean?,
    val earlyAccessLivestream: EarlyAccessLivestream?,
    val generalReleaseLivestream: GeneralReleaseLivestream?,
    val earlyAccessAvailableDate: Timestamp?,
    val publiclyAvailableDate: Timestamp?,
    val unavailableReason: UnavailableReason?,
) : Fragment.Data {

    /**
     * Built by EarlyAccessLivestreamAdapter, which fails if __typename is absent.
     */
    data class EarlyAccessLivestream(
        val __typename: String,
        val livestreamEarlyAccessMetadataFragment: LivestreamEarlyAccessMetadataFragment,
    )

    data class GeneralReleaseLivestream(
        val __typename: String,
        val livestreamEarlyAccessMetadataFragment: LivestreamEarlyAccessMetadataFragment,
    )
}
