/*
 * Extension forms of both EpisodeItemMapper conversions, so answer items and guild user votes each
 * become a TorchVoteState with one call.
 */
package app.content.mapper

import app.graphql.AllGuildQuestionsQuery
import app.graphql3.TorchVoteStateQuery
import app.model.TorchVoteState

fun AllGuildQuestionsQuery.AnswerItem.toFeedItem(): TorchVoteState = EpisodeItemMapper.toDomainFeedItem(this)

fun TorchVoteStateQuery.GuildUserTorchVote.toFeedEntry(): TorchVoteState = EpisodeItemMapper.toDomainFeedEntry(this)
