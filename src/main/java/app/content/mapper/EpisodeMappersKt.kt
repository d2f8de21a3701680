package app.content.mapper

import app.graphql3.EpisodeScenesQuery
import app.model.Episode

/**
 * The caller supplies episodeNumber; it is copied unchanged onto the result.
 */
fun EpisodeScenesQuery.Moment.toEpisode(episodeNumber: Int): Episode = EpisodeMapper.toDomainEpisode(this, episodeNumber)
