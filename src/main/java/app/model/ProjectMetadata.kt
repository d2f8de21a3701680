/*
 * Carries a project's descriptive data: name, slug, poster, logo and video URLs, pif settings,
 * store and deep links, livestream, continue-watching item, rating, dates, phases and genres.
 */
package app.model

/**
 * Every property has a default, so the no-argument constructor is valid; seasonCount defaults to
 * -1 rather than 0, and both timestamps are LocalDateTime values, which carry no time zone.
 */
data class ProjectMetadata(
    val slug: String? = null,
    val name: String? = null,
    val description: String? = null,
    val posterCloudinaryPath: String? = null,
    val posterHeroUrl: String? = null,
    val carouselPosterHeroUrl: String? = null,
    val posterThumbnailUrl: String? = null,
    val posterThumbnailWithLogoUrl: String? = null,
    val posterTransformation: String? = null,
    val discoveryVideoUrl: String? = null,
    val logoUrl: String? = null,
    val tileImageUrl: String? = null,
    val pifAvatar: String? = null,
    val pifBackgroundImage: String? = null,
    val pifExplainerText: String? = null,
    val pifExplainerVideoUrl: String? = null,
    val pifEnabled: Boolean = false,
    val deepLink: String? = null,
    val storeUrl: String? = null,
    val currentLivestream: Livestream? = null,
    val projectType: ProjectType = ProjectType.Unknown,
    val continueWatching: Watchable? = null,
    val contentRating: Certification = Certification.Unknown,
    val releaseDate: kotlinx.datetime.LocalDateTime? = null,
    val photonLogoThumbnailBg: String? = null,
    val photonLogoThumbnailFg: String? = null,
    val phases: List<Any> = listOf(),
    val genres: List<Any> = listOf(),
    val seasonCount: Int = -1,
    val lastWatchedAt: kotlinx.datetime.LocalDateTime? = null,
)
