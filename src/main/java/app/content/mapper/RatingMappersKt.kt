package app.content.mapper

import app.graphql3.TorchResultsQuery
import app.model.RangeTier

/**
 * Extension wrapper; CreditsMapper calls it for each non-null tier.
 */
fun TorchResultsQuery.Tier.toRating(): RangeTier = RatingMapper.toDomainRating(this)
