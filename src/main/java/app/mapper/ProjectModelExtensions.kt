/*
 * Builds carousel data from a featured datum by unpacking project metadata into the flat arguments
 * ProjectModelMapper takes.
 */
package app.mapper

import app.discovery.rows.CarouselData
import app.discovery.rows.LayoutConfig
import app.discovery.rows.projectStatus
import app.model.FeaturedDatumV2
import app.model.ProjectMetadata
import app.model.Watchable

/**
 * Rating, genres, type, season count and release date come straight from the metadata, while the
 * status is derived from its phases through projectStatus; hasLastWatchedItem is false when
 * omitted.
 */
fun FeaturedDatumV2.toProjectModel(
    projectMetadata: ProjectMetadata,
    continuedWatchingContent: Watchable?,
    hasLastWatchedItem: Boolean = false,
    layoutConfig: LayoutConfig,
): CarouselData = ProjectModelMapper.map(
    datum = this,
    certification = projectMetadata.contentRating,
    genres = projectMetadata.genres,
    continuedWatchingContent = continuedWatchingContent,
    hasLastWatchedItem = hasLastWatchedItem,
    projectType = projectMetadata.projectType,
    seasons = projectMetadata.seasonCount,
    movieStatus = projectMetadata.phases.projectStatus,
    releaseDate = projectMetadata.releaseDate,
    layoutConfig = layoutConfig,
)
