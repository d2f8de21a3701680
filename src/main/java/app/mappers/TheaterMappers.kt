/*
 * Adapts banner metadata and featured data into the theater's row models by handing each one to a
 * mapper in app.mapper.
 */
package app.mappers

import app.discovery.rows.BannerData
import app.discovery.rows.CarouselData
import app.discovery.rows.LayoutConfig
import app.mapper.BannerMapper
import app.model.BannerMetadata
import app.model.FeaturedDatumV2
import app.model.ProjectMetadata
import app.model.Watchable
import app.mapper.toProjectModel as toCarouselData

// The theater's mappers under the package it imports them from.

fun BannerMetadata.toBanner(): BannerData = BannerMapper.mapBanner(this)

/**
 * Passes all four arguments positionally to app.mapper's toProjectModel, imported as
 * toCarouselData, so their order must match the overload it resolves to.
 */
fun FeaturedDatumV2.toProjectModel(
    projectMetadata: ProjectMetadata,
    continuedWatchingContent: Watchable?,
    hasLastWatchedItem: Boolean,
    layoutConfig: LayoutConfig,
): CarouselData = toCarouselData(projectMetadata, continuedWatchingContent, hasLastWatchedItem, layoutConfig)
