package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.AllProjectsQuery
import app.model.findById
import app.model.findProjectTypeByCode
import app.model.ProjectMetadata
import app.model.Watchable

/**
 * Inherits the get*Url helpers used for the image fields below.
 */
object ShowMapper : ImageUrlBuilder() {
    /**
     * Builds full show metadata from the list query, including the continue-watching episode and
     * its up-next.
     */
    fun toDomainShow(source: AllProjectsQuery.Project): ProjectMetadata {
        // Resolved once so the current and up-next episodes share the same project type.
        val projectType = findProjectTypeByCode(source.projectType)
        val seasons = source.seasons
        val effectiveContinueWatching = source.continueWatching
        // Finds the season of the continue-watching episode by id; with no seasons or no match, a
        // blank season is used so episode mapping still gets a season name.
        val continueWatchingSeason = seasons?.filterNotNull()
            ?.firstOrNull { it.id == effectiveContinueWatching?.continueWatchingMetaFragment?.seasonId }
            ?: AllProjectsQuery.Season(id = "", name = "")

        // Landscape-derived URLs are null whenever the landscape path is null. totalSeasons is -1
        // when seasons are absent, and counts null entries when present.
        return ProjectMetadata(
            slug = source.slug,
            name = source.name,
            description = source.discoveryDescription,
            posterCloudinaryPath = source.discoveryPosterCloudinaryPath,
            posterHeroUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getTheaterHeaderUrl(cloudinaryUrl = it) },
            tileImageUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getSignedUrl(cloudinaryUrl = it) },
            posterThumbnailUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                // The logo path may be null here; only the landscape path is required.
                getLogoThumbnailUrl(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            posterTransformation = source.discoveryPosterTransformation,
            discoveryVideoUrl = source.discoveryVideoUrl,
            logoUrl = source.logoCloudinaryPath?.let { getTheaterLogoUrl(cloudinaryUrl = it) },
            posterThumbnailWithLogoUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                getThumbnailUrlWithLogo(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            photonLogoThumbnailBg = source.discoveryPosterLandscapeCloudinaryPath?.let { getPhotonLogoBackgroundUrl(cloudinaryUrl = it) },
            photonLogoThumbnailFg = source.logoCloudinaryPath?.let { getPhotonLogoForegroundUrl(logoUrl = it) },
            currentLivestream = source.currentLivestream?.toPlayable(),
            projectType = projectType,
            continueWatching = effectiveContinueWatching?.let { continueWatching ->
                continueWatching.continueWatchingMetaFragment.toProjectEpisode(
                    showType = projectType,
                    seasonName = continueWatchingSeason.name,
                ).copy(
                    upNext = continueWatching.onEpisode.upNext?.continueWatchingMetaFragment?.let {
                        // Up-next takes the current episode's season name and project type.
                        it.toProjectEpisode(
                            showType = projectType,
                            seasonName = continueWatchingSeason.name,
                        )
                    },
                ) // set next episode if available
            },
            contentRating = findById(
                id = source.metadata?.contentRating,
            ),
            releaseDate = source.releaseDate?.date,
            phases = source.phases.map { it.toAsset() },
            genres = source.metadata?.genresCopy ?: emptyList(),
            seasonCount = seasons?.size ?: -1,
            lastWatchedAt = source.lastWatchedAt?.date,
        )
    }

    /**
     * Fragment variant: uses the theater description, adds carousel and pif fields, and keeps only
     * the continue-watching guid; isFollowable is false when pifEnabled is missing.
     */
    fun toDomainShowFromModel(source: ProjectFragment): ProjectMetadata {
        // totalSeasons is -1 when seasons are absent; null genre entries are dropped.
        return ProjectMetadata(
            slug = source.slug,
            name = source.name,
            description = source.theaterDescription,
            posterCloudinaryPath = source.discoveryPosterCloudinaryPath,
            posterHeroUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getTheaterHeaderUrl(cloudinaryUrl = it) },
            carouselPosterHeroUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getVideoCarouselBackgroundUrl(cloudinaryUrl = it) },
            tileImageUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getSignedUrl(cloudinaryUrl = it) },
            posterThumbnailUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                getLogoThumbnailUrl(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            posterTransformation = source.discoveryPosterTransformation,
            logoUrl = source.logoCloudinaryPath?.let { getTheaterLogoUrl(cloudinaryUrl = it) },
            posterThumbnailWithLogoUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                getThumbnailUrlWithLogo(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            pifAvatar = source.pifAvatar,
            pifBackgroundImage = source.pifBackgroundImage,
            pifExplainerText = source.pifExplainerText,
            pifExplainerVideoUrl = source.pifExplainerVideoUrl,
            pifEnabled = source.pifEnabled ?: false,
            deepLink = source.deepLink,
            storeUrl = source.storeUrl,
            projectType = findProjectTypeByCode(
                code = source.projectType,
            ),
            continueWatching = Watchable(
                guid = source.continueWatching?.guid,
            ),
            currentLivestream = source.currentLivestream?.livestream?.let { it.toPlayableFull() },
            contentRating = findById(
                id = source.metadata?.contentRating,
            ),
            releaseDate = source.releaseDate?.date,
            photonLogoThumbnailBg = source.discoveryPosterLandscapeCloudinaryPath?.let { getPhotonLogoBackgroundUrl(cloudinaryUrl = it) },
            photonLogoThumbnailFg = source.logoCloudinaryPath?.let { getPhotonLogoForegroundUrl(logoUrl = it) },
            seasonCount = source.seasons?.size ?: -1,
            lastWatchedAt = source.lastWatchedAt?.date,
            phases = source.phases.map { it.toVideoAsset() },
            genres = source.metadata?.genres?.filterNotNull() ?: emptyList(),
        )
    }
}
