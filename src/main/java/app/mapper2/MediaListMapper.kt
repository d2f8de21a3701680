/*
 * Builds the ordered rail lists for the discover and theater screens, reading only the first
 * element of each nested collection. A featured carousel, when present, comes first, followed by
 * the mapped rails. The theater parts are each gated by a feature flag.
 */
package app.mapper2

import app.experiments.FeatureFlags
import app.graphql.DiscoverScreenSetQuery
import app.graphql.TheaterScreenSetQuery
import app.model.FeaturedCarouselRail
import app.model.Rail
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object MediaListMapper: KoinComponent {
    /**
     * Resolved from Koin once, when the object initializes, so Koin must be started before this
     * object is first used.
     */
    val featureFlags: FeatureFlags = get()

    fun mapBrowseItem(item: DiscoverScreenSetQuery.Data): List<Rail> = buildList<Rail> {
        item.featuredSetV2Collection?.items?.firstOrNull()?.itemsCollection?.items
            ?.mapNotNull { it?.featuredDatumV2Fragment?.toProfile() }?.let {
            add(FeaturedCarouselRail(items = it))
        }
        item.discoverScreenSetCollection?.items?.firstOrNull()?.railsCollection?.items
            ?.mapNotNull { it?.toBlock() }?.apply { addAll(this) }
    }

    fun mapLibraryItem(item: TheaterScreenSetQuery.Data): List<Rail> =
        buildList<Rail> {
            if(featureFlags.isTheaterHeroEnabled) {
                item.theaterScreenSetCollection?.items?.firstOrNull()
                    ?.theatersCollection?.items?.firstOrNull()
                    ?.heroMetadataV2Collection?.items?.firstOrNull()
                    ?.featuredDatumV2Fragment?.toProfile()?.run {
                        add(FeaturedCarouselRail(items = listOf(this)))
                    }
            }

            if(featureFlags.isTheaterRailsEnabled) {
                item.theaterScreenSetCollection?.items?.firstOrNull()
                    ?.theatersCollection?.items?.firstOrNull()
                    ?.railsCollection?.items
                    ?.mapNotNull { it?.toBlockFromSummary() }
                    ?.apply {
                        addAll(this)
                    }
            }
        }

}
