/*
 * Turns the prerelease metadata fragment into the domain PrereleaseMetadata. It normalizes
 * nullable flags to false, unwraps dates and livestreams, and resolves the unavailable reason from
 * its raw code.
 */
package app.content.mapper

import app.fragments.PrereleaseMetadataFragment
import app.model.findAnswerKindByCode
import app.model.PrereleaseMetadata
import org.koin.core.component.KoinComponent

object RightsMapper : KoinComponent {
    fun mapRights(source: PrereleaseMetadataFragment): PrereleaseMetadata {
        // A null flag from the server is treated as false, as is the placeholder flag below.
        val isCurrentUserHasEarlyAccess = source.currentUserHasEarlyAccess == true
        val isPlaceholder = source.isPlaceholder == true
        // Each livestream is null unless both the wrapper and its nested early-access fragment are
        // present.
        val earlyAccessLivestream = source.earlyAccessLivestream?.livestreamEarlyAccessMetadataFragment?.toPlayableLite()
        val generalReleaseLivestream = source.generalReleaseLivestream?.livestreamEarlyAccessMetadataFragment?.toPlayableLite()
        val earlyAccessAvailableDate = source.earlyAccessAvailableDate?.date
        val publiclyAvailableDate = source.publiclyAvailableDate?.date
        // Passes the raw string, or null when no reason is given, to findAnswerKindByCode.
        // ContentMapper compares the result against Presale and PrereleaseOnly.
        val unavailableReason = findAnswerKindByCode(source.unavailableReason?.rawValue)
        // isPrerelease is filled from the placeholder flag.
        return PrereleaseMetadata(
            isPrerelease = isPlaceholder,
            earlyAccessLivestream = earlyAccessLivestream,
            generalReleaseLivestream = generalReleaseLivestream,
            currentUserHasEarlyAccess = isCurrentUserHasEarlyAccess,
            earlyAccessAvailableDate = earlyAccessAvailableDate,
            publiclyAvailableDate = publiclyAvailableDate,
            unavailableReason = unavailableReason
        )
    }
}
