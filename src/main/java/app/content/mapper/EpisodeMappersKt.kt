package app.content.mapper

import app.graphql3.EpisodeScenesQuery
import app.model.SceneData

/**
 * The caller supplies episodeNumber; it is copied unchanged onto the result.
 */
fun EpisodeScenesQuery.Moment.toEpisode(episodeNumber: Int): SceneData = EpisodeMapper.toDomainEpisode(this, episodeNumber)
