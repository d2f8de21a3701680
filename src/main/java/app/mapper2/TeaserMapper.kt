/*
 * Maps a guild answer item to GuildAnswer, keeping only the next question's id and deriving the
 * state by calling toFeedItem on the item itself.
 */
package app.mapper2

import app.content.mapper.toFeedItem
import app.graphql.AllGuildQuestionsQuery
import app.model.GuildAnswer

object TeaserMapper {
  fun AllGuildQuestionsQuery.AnswerItem.toTeaser() =
    GuildAnswer(
      id = id,
      text = text,
      nextQuestionId = nextQuestion?.id,
      state = toFeedItem(),
    )
}
