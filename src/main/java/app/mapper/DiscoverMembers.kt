package app.mapper

import app.discovery.rows.CarouselData
import app.discovery.rows.LayoutType
import app.model.FeaturedDatumV2
import app.model.ProjectMetadata
import app.model.Watchable

/** The featured-carousel slide as the Discover view model asks for it: laid out for [source]. */
fun FeaturedDatumV2.toProjectModel(
    projectMetadata: ProjectMetadata,
    continueWatchingItem: Watchable?,
    source: LayoutType,
): CarouselData = toProjectModel(
    projectMetadata,
    continuedWatchingContent = continueWatchingItem,
    layoutConfig = source,
)
