/*
 * Extension forms of the four ImageMapper conversions, so continue-watching sources, thumbnails,
 * posters and backgrounds each become a WatchableSource through a call on the fragment itself.
 */
package app.content.mapper

import app.fragments.ContinueWatchingMetaFragment
import app.fragments.EpisodeFragment
import app.fragments.ProjectFragment
import app.fragments.StoriesFragment
import app.model.WatchableSource

fun ContinueWatchingMetaFragment.Source.toImage(): WatchableSource = ImageMapper.toDomainImage(this)

fun EpisodeFragment.Thumbnail.toThumbnail(): WatchableSource = ImageMapper.toDomainThumbnail(this)

fun ProjectFragment.Poster.toPoster(): WatchableSource = ImageMapper.toDomainPoster(this)

fun StoriesFragment.Background.toBanner(): WatchableSource = ImageMapper.toDomainBanner(this)
