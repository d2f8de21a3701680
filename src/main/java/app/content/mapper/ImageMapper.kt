/*
 * Turns four image-bearing fragments into WatchableSource, each method copying a different subset
 * of credits, duration, caption, picture url and video.
 */
package app.content.mapper

import app.fragments.ContinueWatchingMetaFragment
import app.fragments.EpisodeFragment
import app.fragments.ProjectFragment
import app.fragments.StoriesFragment
import app.model.WatchableSource

/**
 * Maps the image fragments into [WatchableSource]; fields a fragment does not
 * carry keep the constructor defaults.
 */
object ImageMapper {
    /**
     * The continue-watching source has no picture or caption field, so only username, taken from
     * credits, and resolutions, taken from duration, are set.
     */
    fun toDomainImage(source: ContinueWatchingMetaFragment.Source): WatchableSource = WatchableSource(
        username = source.credits,
        resolutions = source.duration,
    )

    fun toDomainThumbnail(source: EpisodeFragment.Thumbnail): WatchableSource = WatchableSource(
        text = source.caption,
        username = source.credits,
        resolutions = source.duration,
        pictureUrl = source.next_cloudinary_url,
    )

    fun toDomainPoster(source: ProjectFragment.Poster): WatchableSource = WatchableSource(
        username = source.credits,
        resolutions = source.duration,
        pictureUrl = source.cloudinary_picture,
    )

    /**
     * Banners are the only mapping that fills video, and they take username from the background's
     * name rather than from credits.
     */
    fun toDomainBanner(source: StoriesFragment.Background): WatchableSource = WatchableSource(
        username = source.name,
        resolutions = source.duration,
        pictureUrl = source.next_cloudinary_url,
        video = source.video,
    )
}
