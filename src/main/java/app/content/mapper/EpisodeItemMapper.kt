/*
 * Copies vote-state fields from two different query results into TorchVoteState, field by field,
 * with no defaults or conversions applied.
 */
package app.content.mapper

import app.graphql.AllGuildQuestionsQuery
import app.graphql3.TorchVoteStateQuery
import app.model.TorchVoteState

object EpisodeItemMapper {
    /**
     * Answer items carry no watchComplete or finalized field, so the TorchVoteState constructor
     * supplies those two.
     */
    fun toDomainFeedItem(item: AllGuildQuestionsQuery.AnswerItem): TorchVoteState {
        return TorchVoteState(
            alignment = item.alignment,
            interest = item.interest,
            investAmount = item.investAmount,
            unfinishedReason = item.unfinishedReason,
            ageGroups = item.ageGroups,
            skipped = item.skipped,
            watchLater = item.watchLater,
        )
    }

    fun toDomainFeedEntry(source: TorchVoteStateQuery.GuildUserTorchVote): TorchVoteState = TorchVoteState(
        alignment = source.alignment,
        interest = source.interest,
        investAmount = source.investAmount,
        unfinishedReason = source.unfinishedReason,
        ageGroups = source.ageGroups,
        skipped = source.skipped,
        watchComplete = source.watchComplete,
        watchLater = source.watchLater,
        finalized = source.finalized,
    )
}
