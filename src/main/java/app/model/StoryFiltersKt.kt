/*
 * Flattens the watchables of all seasons, skipping nulls, and finds first episodes by position or
 * by predicate.
 */
package app.model

fun List<Season>.filterEpisodes(episodes: (Watchable) -> Boolean): List<Watchable> = collectPlayableEpisodes(episodes)

fun List<Season>.collectPlayableEpisodes(episodes: (Watchable) -> Boolean): List<Watchable> = flatMap {
    it.watchables
}.filterNotNull().filter(episodes)

/**
 * Only the first season is checked, so an empty first season gives null.
 */
val List<Season>.firstEpisode: Watchable? get() = this.firstOrNull()?.watchables?.firstOrNull()
val List<Season>.firstPlayableEpisode get() = this.collectPlayableEpisodes { it.isEpisodeWithPrerelease() }.firstOrNull()
