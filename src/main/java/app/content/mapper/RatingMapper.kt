/*
 * Maps a query tier to the domain Tier, using -1 for missing bounds and resolving type through
 * PhaseLookup.
 */
package app.content.mapper

import app.graphql3.TorchResultsQuery
import app.model.PhaseLookup
import app.model.Tier

object RatingMapper {
    fun toDomainRating(source: TorchResultsQuery.Tier): Tier = Tier(
        start = source.start ?: -1,
        end = source.end ?: -1,
        type = PhaseLookup.findByValue(source.type?.rawValue),
    )
}
