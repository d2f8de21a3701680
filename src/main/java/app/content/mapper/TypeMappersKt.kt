/*
 * Extension form that hands a prerelease metadata fragment to RightsMapper.mapRights.
 */
package app.content.mapper

import app.fragments.PrereleaseMetadataFragment
import app.model.PrereleaseMetadata

fun PrereleaseMetadataFragment.toDomainType(): PrereleaseMetadata = RightsMapper.mapRights(this)
