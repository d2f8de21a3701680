package app.content.mapper

import app.graphql3.TorchResultsQuery
import app.model.Tier

/**
 * Extension wrapper; CreditsMapper calls it for each non-null tier.
 */
fun TorchResultsQuery.Tier.toRating(): Tier = RatingMapper.toDomainRating(this)
