/*
 * Builds ProjectMetadata for a show from two query shapes: the all-projects listing and the
 * project fragment. Both methods pass raw cloudinary paths through url builders inherited from
 * ImageUrlBuilder, so a missing poster or logo path leaves each derived url null. The listing path
 * also resolves the continue-watching episode and its up-next episode against the show's seasons.
 * The fragment path keeps only the continue-watching guid and adds the pif, deep link and store
 * fields. When the season list is missing, both paths report -1 total seasons.
 */
package app.content.mapper

import app.fragments.ProjectFragment
import app.graphql3.AllProjectsQuery
import app.model.CertificationParser
import app.model.EnumCodeLookup
import app.model.ProjectMetadata
import app.model.Watchable

object ShowMapper : ImageUrlBuilder() {
    fun toDomainShow(source: AllProjectsQuery.Project): ProjectMetadata {
        // projectType is resolved once and reused for both the current and the up-next episode, so
        // both carry the same show type.
        val projectType = EnumCodeLookup.findByCode(source.projectType)
        val seasons = source.seasons
        val effectiveContinueWatching = source.continueWatching
        // Picks the season whose id equals the continue-watching seasonId; for example, with
        // seasons a and b and seasonId b, season b's name is used. If the list is null or no
        // season matches, a placeholder season with an empty id and name stands in, so seasonName
        // below becomes an empty string.
        val continueWatchingSeason = seasons?.filterNotNull()
            ?.firstOrNull { it.id == effectiveContinueWatching?.continueWatchingMetaFragment?.seasonId }
            ?: AllProjectsQuery.Season(id = "", name = "")

        // Every landscape-derived url depends on discoveryPosterLandscapeCloudinaryPath: if that
        // path is null, the header, signed, thumbnail, thumbnail-with-logo and svg background urls
        // are all null, even when a logo path exists.
        return ProjectMetadata(
            slug = source.slug,
            showName = source.name,
            description = source.discoveryDescription,
            discoveryPosterImageUrl = source.discoveryPosterCloudinaryPath,
            discoveryPosterLandscapeHeaderImageUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getTheaterHeaderUrl(cloudinaryUrl = it) },
            discoveryPosterLandscapeImageUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getSignedUrl(cloudinaryUrl = it) },
            discoveryPosterLandscapeImageThumbnailUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                // The logo path is passed as is and may be null; only the landscape path decides
                // whether this url is built.
                getLogoThumbnailUrl(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            discoveryPosterImageTransformation = source.discoveryPosterTransformation,
            videoUrl = source.discoveryVideoUrl,
            logoUrl = source.logoCloudinaryPath?.let { getTheaterLogoUrl(cloudinaryUrl = it) },
            discoveryPosterLandscapeImageThumbnailWithLogoUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                getThumbnailUrlWithLogo(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            svgLogoUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getPhotonLogoBackgroundUrl(cloudinaryUrl = it) },
            svgLogoForegroundUrl = source.logoCloudinaryPath?.let { getPhotonLogoForegroundUrl(logoUrl = it) },
            livestream = source.currentLivestream?.toPlayable(),
            projectType = projectType,
            continueWatching = effectiveContinueWatching?.let { continueWatching ->
                continueWatching.continueWatchingMetaFragment.toProjectEpisode(
                    showType = projectType,
                    seasonName = continueWatchingSeason.name,
                ).copy(
                    upNext = continueWatching.onEpisode.upNext?.continueWatchingMetaFragment?.let {
                        // The up-next episode reuses the show type and the continue-watching
                        // season's name rather than looking up its own season; with no up-next
                        // data it stays null.
                        it.toProjectEpisode(
                            showType = projectType,
                            seasonName = continueWatchingSeason.name,
                        )
                    },
                ) // set next episode if available
            },
            contentRating = CertificationParser.parse(
                value = source.metadata?.contentRating,
            ),
            releaseDate = source.releaseDate?.date,
            assets = source.phases.map { it.toAsset() },
            genres = source.metadata?.genresCopy ?: emptyList(),
            totalSeasons = seasons?.size ?: -1,
            lastWatchedAt = source.lastWatchedAt?.date,
        )
    }

    /**
     * This path builds no episode: continueWatching is always a Watchable holding just the guid,
     * which is null when the fragment has no continue-watching entry. The livestream comes from
     * the nested livestream object through toPlayableFull. It also fills the video carousel url
     * and the pif, deep link and store fields, and genres drop null entries instead of reading
     * genresCopy.
     */
    fun toDomainShowFromModel(source: ProjectFragment): ProjectMetadata {
        return ProjectMetadata(
            slug = source.slug,
            showName = source.name,
            description = source.theaterDescription,
            discoveryPosterImageUrl = source.discoveryPosterCloudinaryPath,
            discoveryPosterLandscapeHeaderImageUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getTheaterHeaderUrl(cloudinaryUrl = it) },
            discoveryVideoCarouselImageUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getVideoCarouselBackgroundUrl(cloudinaryUrl = it) },
            discoveryPosterLandscapeImageUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getSignedUrl(cloudinaryUrl = it) },
            discoveryPosterLandscapeImageThumbnailUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                getLogoThumbnailUrl(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            discoveryPosterImageTransformation = source.discoveryPosterTransformation,
            logoUrl = source.logoCloudinaryPath?.let { getTheaterLogoUrl(cloudinaryUrl = it) },
            discoveryPosterLandscapeImageThumbnailWithLogoUrl = source.discoveryPosterLandscapeCloudinaryPath?.let {
                getThumbnailUrlWithLogo(cloudinaryUrl = it, logoUrl = source.logoCloudinaryPath)
            },
            pifAvatar = source.pifAvatar,
            pifBackgroundImageUrl = source.pifBackgroundImage,
            pifExplainerText = source.pifExplainerText,
            pifExplainerVideoUrl = source.pifExplainerVideoUrl,
            isFollowable = source.pifEnabled ?: false,
            deepLink = source.deepLink,
            storeUrl = source.storeUrl,
            projectType = EnumCodeLookup.findByCode(
                code = source.projectType,
            ),
            continueWatching = Watchable(
                guid = source.continueWatching?.guid,
            ),
            livestream = source.currentLivestream?.livestream?.let { it.toPlayableFull() },
            contentRating = CertificationParser.parse(
                value = source.metadata?.contentRating,
            ),
            releaseDate = source.releaseDate?.date,
            svgLogoUrl = source.discoveryPosterLandscapeCloudinaryPath?.let { getPhotonLogoBackgroundUrl(cloudinaryUrl = it) },
            svgLogoForegroundUrl = source.logoCloudinaryPath?.let { getPhotonLogoForegroundUrl(logoUrl = it) },
            totalSeasons = source.seasons?.size ?: -1,
            lastWatchedAt = source.lastWatchedAt?.date,
            assets = source.phases.map { it.toVideoAsset() },
            genres = source.metadata?.genres?.filterNotNull() ?: emptyList(),
        )
    }
}
