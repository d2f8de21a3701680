package app.discovery.rows

import app.model.LivestreamStatus
import app.model.ProjectType
import app.model.Watchable
import dynamicui.DynamicCTA
import kotlinx.datetime.LocalDateTime as ReleaseDate

/** The rows' models in the form the Discover view model builds them, under its own names. */

/** A Discover tile: [name] is the project's, [title] the watchable's; [cta] gives the slug and livestream id. */
fun TileData(
    imageUrl: String,
    logoUrl: String = "",
    name: String,
    projectType: ProjectType,
    title: String = "",
    status: LivestreamStatus? = null,
    time: ReleaseDate? = null,
    cta: DynamicCTA,
): TileData = TileData(
    projectTitle = name,
    projectType = projectType,
    posterUrl = imageUrl,
    logoUrl = logoUrl,
    watchableTitle = title,
    projectSlug = cta.projectSlug,
    livestreamId = cta.watchableId?.toIntOrNull() ?: 0,
    livestreamStatus = status,
    livestreamStartTime = time,
    cta = cta,
)

/** A Discover row of [rowItems] tiles; the row data keeps no spacing, so [topSpacing] is not kept. */
@Suppress("UNUSED_PARAMETER")
fun DynamicRowData(
    title: String = "",
    rowItems: List<TileData>,
    banner: BannerData? = null,
    continueWatching: List<Watchable> = emptyList(),
    topSpacing: Boolean = false,
): DynamicRowData = DynamicRowData(title = title, bannerData = banner, tileData = rowItems, watchables = continueWatching)

/** The carousel's fallback slide: only its background, laid out for [source]; it is never live. */
@Suppress("UNUSED_PARAMETER")
fun CarouselData(headerBackgroundCover: String, isLive: Boolean, source: LayoutType): CarouselData =
    CarouselData(backgroundUrl = headerBackgroundCover, layoutConfig = source)
