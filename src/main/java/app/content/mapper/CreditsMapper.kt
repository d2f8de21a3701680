/*
 * Converts a query's vote score and confidence into the domain TorchResults, using -1 for missing
 * numbers and dropping null tiers.
 */
package app.content.mapper

import app.graphql3.TorchResultsQuery
import app.model.TorchResults

object CreditsMapper {
    fun toDomainCredits(source: TorchResultsQuery.TorchVoteScoreAndConfidence): TorchResults {
        return TorchResults(
            score = source.score ?: -1,
            confidence = source.confidence ?: -1,
            tiers = source.tiers?.mapNotNull { it?.toRating() } ?: emptyList(),
        )
    }
}
