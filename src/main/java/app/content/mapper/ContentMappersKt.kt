/*
 * Extension-function entry points that forward each GraphQL shape to its matching ContentMapper
 * method, so call sites convert with receiver syntax.
 */
package app.content.mapper

import app.fragments.ContinueWatchingMetaFragment
import app.fragments.EpisodeFragment
import app.fragments.ProjectFragment
import app.fragments.StoriesFragment
import app.fragments.TorchFragment
import app.graphql3.GuildLandingFederationDataQuery
import app.graphql3.RecommendationsQuery
import app.model.ProjectType

fun GuildLandingFederationDataQuery.GuildUpdate.toCard() = ContentMapper.mapCard(this)
fun GuildLandingFederationDataQuery.GuildUserWatchLaterTorch.toBanner() = ContentMapper.mapBanner(this)
fun RecommendationsQuery.Episode.toEpisodeItem() = ContentMapper.mapEpisode(this)
/**
 * Argument order changes here: the project type goes first, and t2 becomes the prefix text of the
 * series short description.
 */
fun ContinueWatchingMetaFragment.toProjectEpisode(t: ProjectType, t2: String?) =
    ContentMapper.mapProjectEpisode(t, t2, this)

fun EpisodeFragment.UpNext.toUpNext() = ContentMapper.mapUpNext(this)
fun EpisodeFragment.toDetailEpisode(projectType: String) =
    ContentMapper.mapDetailEpisode(this, projectType)

/**
 * t is the project slug, passed straight through to mapVideo.
 */
fun ProjectFragment.Video.toVideoItem(t: String?) = ContentMapper.mapVideo(this, t)
fun StoriesFragment.Node.toStoryItem() = ContentMapper.mapStory(this)
fun TorchFragment.toSourceItem() = ContentMapper.mapSourceItem(this)
