package content

import app.model.ProjectType
import app.model.Watchable
import app.player.VideoContent
import java.util.concurrent.TimeUnit

/** Builds what the player plays from a playlist's item and its project. */
object VideoContentFactory {
    /**
     * The item's source, intro, credits and season go into the content, which starts at the item's
     * resume position. [autoplay] is the player config's to apply: the content holds no such flag.
     */
    @Suppress("UNUSED_PARAMETER")
    fun create(
        watchable: Watchable,
        projectTitle: String?,
        posterUrl: String?,
        projectType: ProjectType?,
        autoplay: Boolean,
    ): VideoContent = VideoContent(
        contentId = watchable.guid,
        contentSlug = watchable.watchableSlug,
        contentType = watchable.type.toString(),
        coverImageUrl = watchable.tvThumbnail ?: watchable.poster ?: posterUrl,
        credits = watchable.source?.credits,
        description = watchable.description,
        episodeNumber = watchable.episodeNumber,
        episodeTitle = watchable.name ?: watchable.title,
        introEndTime = watchable.introEndTime,
        introStartTime = watchable.introStartTime,
        isTrailerM3U8 = watchable.isTrailerM3U8,
        projectType = projectType,
        seasonId = watchable.seasonId,
        seasonNumber = watchable.seasonNumber,
        seriesId = watchable.projectSlug,
        seriesTitle = projectTitle,
        shortDescription = watchable.shortDescription,
        sourceUrl = watchable.source?.url,
        startPositionMs = TimeUnit.SECONDS.toMillis(watchable.resumePosition.toLong()),
        videoDurationSeconds = watchable.source?.duration ?: 0,
        vmapUrl = watchable.vmapUrl,
    )
}
