/*
 * Resolves a watchable's up-next entry by season id, then guid, giving null if any step finds
 * nothing.
 */
package app.model

fun List<Season>.findMatchingWatchable(watchable: Watchable): Watchable? {
  val upNext = watchable.upNext ?: return null
  val foundSeason = find { it.id == upNext.seasonId }
  return foundSeason?.watchables?.firstOrNull { it.guid == upNext.guid }
}
