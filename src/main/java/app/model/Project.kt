package app.model

/**
 * This data class holds the seasons and metadata of a project.
 */
data class Project(
    val seasons: List<Season>,
    val metadata: ProjectMetadata,
) {
    /**
     * Finds the first [SeasonItem] that passes [predicate] and has the given [guid].
     */
    fun findSeasonByGuid(
        guid: String,
        predicate: (Watchable) -> Boolean = { true },
    ): Watchable? = seasons.filterEpisodes(predicate)
        .firstOrNull { it.guid == guid }

    /**
     * Used to determine if the project is a movie project with a playable episode.
     */
    fun isMovieProject(): Boolean {
        // A Movie-type project with no playable episode still returns false.
        return metadata.projectType == ProjectType.Movie && seasons
            .firstPlayableEpisode != null
    }
}

typealias SeasonItem = Watchable
