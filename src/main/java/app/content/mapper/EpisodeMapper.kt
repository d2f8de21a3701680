package app.content.mapper

import app.graphql3.EpisodeScenesQuery
import app.model.Episode

object EpisodeMapper : ImageUrlBuilder() {
    /**
     * Absent fields become empty strings, false or zero; an absent thumbnail gives an empty URL
     * rather than a built one.
     */
    fun toDomainEpisode(source: EpisodeScenesQuery.Moment, episodeNumber: Int): Episode = Episode(
        episodeNumber = episodeNumber,
        guid = source.id ?: "",
        favorite = source.favorite ?: false,
        startTime = source.startTime?.toInt() ?: 0,
        duration = source.endTime?.toInt() ?: 0,
        version = source.title ?: "",
        thumbnailUrl = source.thumbnail?.let { getProjectCoverUrl(it) } ?: "",
        myReactionCount = source.myReactionCount ?: 0,
    )
}
