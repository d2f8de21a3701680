/*
 * Turns the main API's generated fragment and query types into the app's Watchable, Livestream,
 * ProjectMetadata and Project models, one extension function per source type. Nullable API values
 * get fixed fallbacks here: a missing watch position becomes 0, the two nullable flags become
 * false, a null seasons list gives seasonCount -1, and an unknown project type code becomes
 * ProjectType.Unknown. Image paths go through ProjectImages, which puts a transformation between
 * the image host's delivery URL and the path; a value that already starts with "http" passes
 * through unchanged. ProjectFragment.toProject works in a fixed order: it maps the seasons'
 * episodes first and only then resolves continueWatching by guid against the finished project,
 * because that lookup runs on the built project.
 */
package app.content.mapper

import app.fragments.EpisodeFragment
import app.fragments.LivestreamMetadataFragment
import app.fragments.ProjectFragment
import app.fragments.StoriesFragment
import app.fragments.TorchFragment
import app.graphql3.AllProjectsQuery
import app.graphql3.RecommendationsQuery
import app.model.EventType
import app.model.Livestream
import app.model.Project
import app.model.ProjectMetadata
import app.model.ProjectType
import app.model.Season
import app.model.Watchable
import app.model.WatchableSource
import app.model.WatchPosition
import app.model.findById

// The main API's fragments and operation data as the models that its client gives its callers.

fun EpisodeFragment.WatchPosition.toWatchPosition() = WatchPosition(id, position ?: 0, updatedAt?.date)

/**
 * Same rule as the episode and story versions: a null position reads as 0 and a null updatedAt
 * leaves the date null, so a WatchPosition exists even when the API sent only an id.
 */
fun ProjectFragment.WatchPosition.toWatchPosition() = WatchPosition(id, position ?: 0, updatedAt?.date)

/**
 * The story version, reached from StoriesFragment.Node.toWatchable through video?.watchPosition;
 * when the video or its position object is absent, that caller uses WatchPosition(position = 0)
 * instead.
 */
fun StoriesFragment.WatchPosition.toWatchPosition() = WatchPosition(id, position ?: 0, updatedAt?.date)

/** The project type that the API names by its code; an unknown code is [ProjectType.Unknown]. */
fun projectTypeOf(code: String?) = ProjectType.entries.firstOrNull { it.code == code } ?: ProjectType.Unknown

/**
 * projectType is the project's raw type code, which ProjectFragment.toProject passes in. upNext
 * becomes a stub Watchable that holds only guid and seasonId, and a null isTrailerM3u8 counts as
 * false. tvThumbnail is the landscape poster at 560x315: the path "posters/e1.jpg" gives
 * "<delivery URL>/f_auto,q_auto,c_fill,w_560,h_315/posters/e1.jpg".
 */
fun EpisodeFragment.toWatchable(projectType: String?) = Watchable(
    type = EventType.Episode,
    guid = guid,
    id = id,
    description = description,
    episodeNumber = episodeNumber,
    name = name,
    poster = posterCloudinaryPath,
    seasonId = seasonId,
    seasonNumber = seasonNumber,
    watchableSlug = slug,
    projectSlug = projectSlug,
    introStartTime = introStartTime,
    introEndTime = introEndTime,
    source = source?.let { WatchableSource(it.captions, it.credits, it.duration, it.url) },
    subtitle = subtitle,
    upNext = upNext?.let { Watchable(type = EventType.Episode, guid = it.guid, seasonId = it.seasonId) },
    vaSlug = vaSlug,
    prereleaseMetadata = prereleaseMetadataFragment?.toDomainType(),
    watchPosition = watchPosition?.toWatchPosition() ?: WatchPosition(position = 0),
    tvThumbnail = posterLandscapeCloudinaryPath?.let(ProjectImages::getPhotonLogoBackgroundUrl),
    vmapUrl = vmapUrl,
    isTrailerM3U8 = isTrailerM3u8 == true,
    projectType = projectType,
)

/** A story of the thank-you feed: its video, played from the start. */
fun StoriesFragment.Node.toWatchable() = Watchable(
    type = EventType.Stories,
    guid = video?.guid,
    id = id,
    projectSlug = projectSlug,
    title = video?.title,
    subtitle = video?.subtitle,
    poster = video?.posterCloudinaryPath,
    source = video?.source?.let { WatchableSource(credits = it.credits, duration = it.duration, url = it.url, name = it.name) },
    watchPosition = video?.watchPosition?.toWatchPosition() ?: WatchPosition(position = 0),
)

/**
 * A torch video has no guid. Its source is built from duration and url even when both are null,
 * and a null latestWatchPosition starts it at 0. A null tags list, or null entries in it, are
 * dropped before each tag goes through toGenre.
 */
fun TorchFragment.toWatchable() = Watchable(
    type = EventType.Torch,
    id = id,
    title = title,
    description = description,
    poster = posterCloudinaryPath,
    source = WatchableSource(duration = duration, url = url),
    watchPosition = WatchPosition(position = latestWatchPosition ?: 0),
    tags = torchTags.orEmpty().filterNotNull().map { it.toGenre() },
)

/**
 * Both banner URLs come from the same bannerCloudinaryPath, so a livestream without one has
 * neither. Unlike toPlayableFull, this sets no guid, url or retry interval.
 */
fun LivestreamMetadataFragment.toLivestream() = Livestream(
    id = id,
    name = name,
    projectSlug = projectSlug,
    startAt = startAt?.date,
    live = live,
    inactiveDate = inactiveDate?.date,
    // The tiles' 16:9 image and the large cards' and the details' one, at the image host as the project tiles' images
    bannerUrl = bannerCloudinaryPath?.let(ProjectImages::getPhotonLogoBackgroundUrl),
    largeBannerUrl = bannerCloudinaryPath?.let { ProjectImages.getTheaterHeaderUrl(it) },
    endedAt = endedAt?.date,
)

/**
 * The description comes from theaterDescription, not the discovery one. seasonCount is -1 when
 * seasons is null, while an empty list gives 0. continueWatching is left unset here, and toProject
 * fills it once the seasons are mapped.
 */
fun ProjectFragment.toProjectMetadata() = ProjectMetadata(
    slug = slug,
    name = name,
    description = theaterDescription,
    posterCloudinaryPath = discoveryPosterCloudinaryPath,
    posterTransformation = discoveryPosterTransformation,
    logoUrl = logoCloudinaryPath,
    pifAvatar = pifAvatar,
    pifBackgroundImage = pifBackgroundImage,
    pifExplainerText = pifExplainerText,
    pifExplainerVideoUrl = pifExplainerVideoUrl,
    pifEnabled = pifEnabled == true,
    deepLink = deepLink,
    storeUrl = storeUrl,
    currentLivestream = currentLivestream?.livestreamFragment?.toPlayableFull(),
    projectType = projectTypeOf(projectType),
    contentRating = findById(metadata?.contentRating),
    releaseDate = releaseDate?.date,
    phases = phases.map { it.toVideoAsset() },
    genres = metadata?.genres.orEmpty(),
    seasonCount = seasons?.size ?: -1,
    lastWatchedAt = lastWatchedAt?.date,
)

/** The project with its seasons' episodes; the one of them that the API names to continue watching is its metadata's. */
fun ProjectFragment.toProject(): Project = Project(
    seasons = seasons.orEmpty().map { season ->
        Season(
            id = season.id.orEmpty(),
            name = season.name.orEmpty(),
            watchables = season.episodes.orEmpty().mapNotNull { it?.episodeFragment?.toWatchable(projectType) },
        )
    },
    metadata = toProjectMetadata(),
).let { project ->
    project.copy(metadata = project.metadata.copy(continueWatching = continueWatching?.guid?.let(project::findSeasonByGuid)))
}

/** The image host's URLs of the projects' and their livestreams' images. */
internal object ProjectImages : ImageUrlBuilder()

/**
 * The all-projects metadata builds three tile images from the landscape poster and the logo. For
 * poster "p/a.jpg" and logo "logos/x.png", the combined one is "<delivery
 * URL>/f_auto,q_auto,c_fill,w_560,h_315/l_logos:x.png,w_280/p/a.jpg", with the overlay's slashes
 * turned into colons. Without a landscape poster, neither the background nor the combined image is
 * built.
 */
fun AllProjectsQuery.Project.toProjectMetadata() = ProjectMetadata(
    slug = slug,
    name = name,
    description = discoveryDescription,
    posterCloudinaryPath = discoveryPosterCloudinaryPath,
    posterTransformation = discoveryPosterTransformation,
    discoveryVideoUrl = discoveryVideoUrl,
    logoUrl = logoCloudinaryPath,
    // The Discover tiles: the landscape poster under the logo, and both in one image
    photonLogoThumbnailBg = discoveryPosterLandscapeCloudinaryPath?.let(ProjectImages::getPhotonLogoBackgroundUrl),
    photonLogoThumbnailFg = logoCloudinaryPath?.let(ProjectImages::getPhotonLogoForegroundUrl),
    tileImageUrl = discoveryPosterLandscapeCloudinaryPath?.let { ProjectImages.getLogoThumbnailUrl(it, logoCloudinaryPath) },
    currentLivestream = currentLivestream?.toPlayable(),
    projectType = projectTypeOf(projectType),
    contentRating = findById(metadata?.contentRating),
    releaseDate = releaseDate?.date,
    phases = phases.map { it.toAsset() },
    genres = metadata?.genres.orEmpty(),
    seasonCount = seasons?.size ?: -1,
    lastWatchedAt = lastWatchedAt?.date,
    // The episode that the viewer watched last, at the position where they left it
    continueWatching = continueWatching?.let { watched ->
        with(watched.continueWatchingMetaFragment) {
            // Inside with, bare names read from continueWatchingMetaFragment, while the position
            // and its updatedAt come from the outer watched object; a missing position starts at
            // 0. The episode's name fills both name and title, and the source keeps only credits
            // and duration, with no stream url.
            Watchable(
                type = EventType.Episode,
                guid = guid,
                id = id,
                name = name,
                title = name,
                subtitle = subtitle,
                seasonId = seasonId,
                seasonNumber = seasonNumber,
                episodeNumber = episodeNumber,
                projectSlug = projectSlug,
                source = WatchableSource(credits = source?.credits, duration = source?.duration),
                watchPosition = WatchPosition(position = watched.watchPosition?.position ?: 0, updatedAt = watched.watchPosition?.updatedAt?.date),
                photonThumbnail = posterLandscapeCloudinaryPath?.let(ProjectImages::getPhotonLogoBackgroundUrl),
            )
        }
    },
)

/** A project of the recommendations with its seasons' episodes. */
fun RecommendationsQuery.Project.toProject() = Project(
    seasons = seasons.orEmpty().filterNotNull().map { season ->
        Season(watchables = season.episodes.orEmpty().filterNotNull().map { episode ->
            Watchable(
                type = EventType.Episode,
                guid = episode.guid,
                seasonNumber = episode.seasonNumber,
                episodeNumber = episode.episodeNumber,
                name = episode.name,
                title = episode.name,
                subtitle = episode.subtitle,
                projectSlug = slug,
                tvThumbnail = episode.posterLandscapeCloudinaryPath?.let(ProjectImages::getPhotonLogoBackgroundUrl),
                heroImage = episode.posterLandscapeCloudinaryPath?.let { ProjectImages.getEncodedUrl(it) },
                releaseDate = episode.releaseDate?.date,
                vmapUrl = episode.vmapUrl,
                source = WatchableSource(duration = episode.source?.duration),
                watchPosition = WatchPosition(position = episode.watchPosition?.position ?: 0, updatedAt = episode.watchPosition?.updatedAt?.date),
            )
        })
    },
    metadata = ProjectMetadata(slug = slug, name = name),
)
