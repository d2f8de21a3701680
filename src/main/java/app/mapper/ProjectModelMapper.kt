/*
 * Assembles one CarouselData from a featured datum's display fields plus metadata and watch state
 * supplied separately.
 */
package app.mapper

import app.discovery.rows.CarouselData
import app.discovery.rows.LayoutConfig
import app.discovery.rows.ProjectStatus
import app.model.Certification
import app.model.FeaturedDatumV2
import app.model.ProjectType
import app.model.Watchable
import kotlinx.datetime.LocalDateTime

object ProjectModelMapper {
    /**
     * Slug, artwork and video URLs, countdown and accessory text pass from the datum unchanged,
     * and its qrCodeCtas fill cta. Null genres become an empty list, so this mapper always gives
     * CarouselData a non-null genre list, while a null certification, release date or watchable
     * stays null. movieStatus lands in the projectStatus field.
     */
    fun map(
        datum: FeaturedDatumV2,
        certification: Certification?,
        genres: List<Genre>?,
        continuedWatchingContent: Watchable?,
        hasLastWatchedItem: Boolean,
        projectType: ProjectType,
        seasons: Int,
        movieStatus: ProjectStatus,
        releaseDate: LocalDateTime?,
        layoutConfig: LayoutConfig,
    ): CarouselData = CarouselData(
        projectSlug = datum.projectSlug,
        description = datum.description,
        logoUrl = datum.logoUrl,
        backgroundUrl = datum.backgroundUrl,
        videoUrl = datum.videoUrl,
        countdownDate = datum.countdownDate,
        accessoryText = datum.accessoryText,
        cta = datum.qrCodeCtas,
        contentRating = certification,
        genres = genres ?: emptyList(),
        continuedWatchingContent = continuedWatchingContent,
        hasLastWatchedItem = hasLastWatchedItem,
        projectType = projectType,
        seasons = seasons,
        projectStatus = movieStatus,
        releaseDate = releaseDate,
        layoutConfig = layoutConfig,
    )
}
