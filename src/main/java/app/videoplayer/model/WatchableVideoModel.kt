package app.videoplayer.model

import app.model.Watchable
import app.player.VideoContent

/** What the player plays of a watchable: its source URL, with its ids, texts and intro marks. */
fun Watchable.toVideoModel(): VideoContent = VideoContent(
    contentId = id,
    contentSlug = watchableSlug,
    coverImageUrl = poster,
    description = description,
    episodeNumber = episodeNumber,
    episodeTitle = title,
    introEndTime = introEndTime,
    introStartTime = introStartTime,
    isTrailerM3U8 = isTrailerM3U8,
    seasonId = seasonId,
    seasonNumber = seasonNumber,
    shortDescription = shortDescription,
    sourceUrl = source?.url,
    vmapUrl = vmapUrl,
)
