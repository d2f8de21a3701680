package app.content.mapper

import app.graphql3.TorchResultsQuery
import app.model.TorchResults

/**
 * Extension wrapper so query results convert with a single call.
 */
fun TorchResultsQuery.TorchVoteScoreAndConfidence.toCredits(): TorchResults = CreditsMapper.toDomainCredits(this)
