/*
 * Converts the GraphQL shapes behind episodes, stories, torch items, guild cards, banners, up-next
 * entries and project videos into the single Watchable model. Most mappers copy fields directly.
 * Image paths become URLs through helpers such as getTheaterHeaderUrl and getSignedUrl. Watch
 * position is the one value with varied sources: most methods read it from the SettingsStore by
 * guid or id, torch items use the server value, and trailers and up-next entries start at 0. The
 * store is fetched from Koin when the object first initializes, so Koin must be set up before the
 * first mapping call.
 */
package app.content.mapper

import app.fragments.ContinueWatchingMetaFragment
import app.fragments.EpisodeFragment
import app.fragments.ProjectFragment
import app.fragments.StoriesFragment
import app.fragments.TorchFragment
import app.graphql3.GuildLandingFederationDataQuery
import app.graphql3.RecommendationsQuery
import app.localcache.SettingsStore
import app.model.AnswerKind
import app.model.CategoryTag
import app.model.EventType
import app.model.ProjectType
import app.model.StatusLookup
import app.model.WatchPosition
import app.model.Watchable
import app.model.WatchableSource
import app.model.parseEventType

object ContentMapper : ImageUrlBuilder() {
    /**
     * Resolved once at object initialization. Every later mapping reads saved progress from this
     * same instance, keyed by the item's guid or id.
     */
    private val progressMap: SettingsStore = getKoin().get()

    /**
     * Uses the subtitle for both title and description. Duration stays null when the episode has
     * no source.
     */
    fun mapEpisode(episode: RecommendationsQuery.Episode) = Watchable(
        type = EventType.Episode,
        id = episode.guid,
        episodeNumber = episode.episodeNumber,
        episodeName = episode.name,
        seasonNumber = episode.seasonNumber,
        title = episode.subtitle,
        description = episode.subtitle,
        watchPosition = progressMap.get(episode.guid),
        heroImage = episode.posterLandscapeCloudinaryPath?.getTheaterHeaderUrl(),
        watchableSource = WatchableSource(
            duration = episode.source?.duration
        ),
        releaseDate = episode.releaseDate?.date,
        vmapUrl = episode.vmapUrl
    )

    /**
     * Returns null when the story has no video, so callers get a nullable Watchable. The id and
     * progress come from the video guid, while guid holds the story's own id.
     */
    fun mapStory(story: StoriesFragment.Node) = story.video?.let { video ->
        Watchable(
            type = EventType.Stories,
            id = video.guid,
            guid = story.id,
            title = video.title,
            subtitle = video.subtitle,
            watchableSource = video.source?.toStorySource(),
            posterUrl = video.posterCloudinaryPath?.getDirectUrl(),
            watchPosition = progressMap.get(video.guid),
            projectSlug = story.projectSlug
        )
    }

    /**
     * Torch items take progress from the server's latestWatchPosition, defaulting to 0, rather
     * than from the local progress store.
     */
    fun mapSourceItem(source: TorchFragment): Watchable {
        // Null tags and tags that toGenre turns into null are dropped. A missing list becomes
        // empty, so the public check below is false.
        val torchTags = source.torchTags
            ?.mapNotNull { it?.toGenre() }
            ?: emptyList<CategoryTag>()
        // isSourceMaterialPublic is true when at least one tag has code "54". For example, codes
        // ["12","54"] give true, and an empty tag list gives false.
        return Watchable(
            type = EventType.Torch,
            id = source.id,
            title = source.title,
            guid = source.id,
            subtitle = source.description,
            posterUrl = source.posterCloudinaryPath?.getEncodedUrl(),
            watchableSource = WatchableSource(
                duration = source.duration,
                url = source.url,
            ),
            watchPosition = WatchPosition(
                currentTime = source.latestWatchPosition ?: 0
            ),
            torchTags = torchTags,
            isSourceMaterialPublic = torchTags.any { it.code == "54" }
        )
    }

    /**
     * shortDescription is set only for series, joining t and the episode name with a space: t "S1"
     * and name "Pilot" give "S1 Pilot". Other project types get null. A null t is rendered by the
     * string template as the text "null".
     */
    fun mapProjectEpisode(
        projectType: ProjectType,
        t: String?,
        episode: ContinueWatchingMetaFragment
    ) = Watchable(
        type = EventType.Episode,
        id = episode.guid,
        guid = episode.guid,
        shortDescription = takeIf { projectType == ProjectType.Series }?.let { "$t ${episode.name}" },
        episodeNumber = episode.episodeNumber,
        seasonNumber = episode.seasonNumber,
        projectSlug = episode.projectSlug,
        watchableSource = episode.source?.toImage(),
        episodeName = episode.name,
        title = episode.subtitle,
        tvThumbnail = episode.posterLandscapeCloudinaryPath?.getSignedUrl(),
        tvThumbnailFallback = episode.posterLandscapeCloudinaryPath?.getPhotonThumbnailUrl(),
        watchPosition = progressMap.get(episode.guid)
    )

    /**
     * Builds the full episode used on detail screens. projectType is copied unchanged into type2.
     */
    fun mapDetailEpisode(episode: EpisodeFragment, projectType: String): Watchable {
        // A null isTrailerM3u8 counts as not a trailer.
        val isTrailer = episode.isTrailerM3u8 == true
        // Converted once and reused both for the model field and for the thumbnail fallback
        // decision below.
        val prereleaseMetadata = episode.prereleaseMetadataFragment?.toDomainType()
        // useFallback is true only when the reason is Presale or PrereleaseOnly and the user's
        // early-access flag is exactly false. With no metadata, both reason comparisons fail, so
        // useFallback is false.
        return Watchable(
            type = EventType.Episode,
            id = episode.guid,
            guid = episode.guid,
            subtitle = episode.description,
            episodeNumber = episode.episodeNumber,
            episodeName = episode.name,
            seasonNumber = episode.seasonNumber,
            projectSlug = episode.projectSlug,
            seasonId = episode.seasonId,
            slug = episode.slug,
            introStart = episode.introStartTime,
            introEnds = episode.introEndTime,
            vaSlug = episode.vaSlug,
            heroImage = episode.posterLandscapeCloudinaryPath?.getTheaterHeaderUrl(),
            background = episode.posterLandscapeCloudinaryPath?.getVideoCarouselBackgroundUrl(),
            watchableSource = episode.source?.toThumbnail(),
            posterUrl = episode.posterCloudinaryPath?.getScaledUrl(400),
            title = episode.title,
            description = episode.title,
            upNext = episode.upNext?.toUpNext(),
            prereleaseMetadata = prereleaseMetadata,
            vmapUrl = episode.vmapUrl,
            watchPosition = if (isTrailer) {
                // Trailers always start from the beginning and ignore any saved progress.
                WatchPosition(currentTime = 0)
            } else {
                // Regular episodes resume from the progress stored under their guid.
                progressMap.get(episode.guid)
            },
            isTrailerM3u8 = isTrailer,
            tvThumbnail = episode.posterLandscapeCloudinaryPath?.getSignedUrl(),
            tvPoster = episode.posterLandscapeCloudinaryPath?.getEncodedUrl(),
            type2 = projectType,
            tvThumbnailFallback = episode.posterLandscapeCloudinaryPath?.getPhotonThumbnailUrl(
                useFallback = (prereleaseMetadata?.unavailableReason == AnswerKind.Presale
                        || prereleaseMetadata?.unavailableReason == AnswerKind.PrereleaseOnly)
                        && prereleaseMetadata?.isCurrentUserHasEarlyAccess == false
            ))
    }

    /**
     * Guild updates carry no watch progress. projectSlug is filled from the project name.
     */
    fun mapCard(source: GuildLandingFederationDataQuery.GuildUpdate) = Watchable(
        type = EventType.GuildUpdate,
        id = source.id,
        title = source.title,
        guid = source.id,
        posterUrl = source.posterCloudinaryPath?.getDirectUrl(),
        watchableSource = WatchableSource(
            url = source.videoUrl
        ),
        projectSlug = source.projectName
    )

    /**
     * The banner category is resolved from the raw type code through StatusLookup.
     */
    fun mapBanner(source: GuildLandingFederationDataQuery.GuildUserWatchLaterTorch) = Watchable(
        type = EventType.Torch,
        id = source.id,
        title = source.title,
        guid = source.id,
        posterUrl = source.posterCloudinaryPath?.getEncodedUrl(),
        category = StatusLookup.findByCode(source.type))

    /**
     * Up-next entries carry only ids and season, with progress forced to 0.
     */
    fun mapUpNext(upNext: EpisodeFragment.UpNext) = Watchable(
        type = EventType.Episode,
        id = upNext.guid,
        guid = upNext.guid,
        watchPosition = WatchPosition(currentTime = 0),
        seasonId = upNext.seasonId
    )

    /**
     * projectSlug is copied as given. SectionMapper passes the owning project's slug here.
     */
    fun mapVideo(
        video: ProjectFragment.Video,
        projectSlug: String?
    ): Watchable {
        // The parsed event type is also stored, as text, in seasonId. SectionMapper later uses the
        // first video's seasonId as the section name.
        val eventType = parseEventType(video.type)
        // Both id and guid come from video.id, and progress is looked up by that same id.
        return Watchable(
            id = video.id,
            guid = video.id.toString(),
            description = video.description,
            episodeName = video.name,
            posterUrl = video.poster?.getScaledUrl(400),
            type = eventType,
            seasonId = eventType.toString(),
            slug = video.slug,
            watchableSource = video.posterSource?.toPoster(),
            title = video.title,
            subtitle = video.description,
            watchPosition = progressMap.get(video.id),
            heroImage = video.imageUrl?.getTheaterHeaderUrl(),
            tvPoster = video.imageUrl?.getEncodedUrl(),
            tvThumbnail = video.imageUrl?.getSignedUrl(),
            projectSlug = projectSlug,
            tvThumbnailFallback = video.imageUrl?.getPhotonThumbnailUrl()
        )
    }
}
