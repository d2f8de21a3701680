/*
 * Builds a SceneData from a scene query moment, using the caller's episode number as its index.
 */
package app.content.mapper

import app.graphql3.EpisodeScenesQuery
import app.model.SceneData

object EpisodeMapper : ImageUrlBuilder() {
    /**
     * Missing values become an empty string, false or zero; a present thumbnail path is expanded
     * through the inherited getProjectCoverUrl.
     */
    fun toDomainEpisode(source: EpisodeScenesQuery.Moment, episodeNumber: Int): SceneData = SceneData(
        index = episodeNumber,
        id = source.id ?: "",
        favorite = source.favorite ?: false,
        startTime = source.startTime?.toInt() ?: 0,
        endTime = source.endTime?.toInt() ?: 0,
        title = source.title ?: "",
        thumbnail = source.thumbnail?.let { getProjectCoverUrl(it) } ?: "",
        myReactionCount = source.myReactionCount ?: 0,
    )
}
