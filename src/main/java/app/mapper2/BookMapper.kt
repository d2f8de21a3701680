/*
 * Maps a guild question query item to GuildQuestion, decoding its type with codedTypeOf and
 * converting each answer through toTeaser.
 */
package app.mapper2

import app.graphql.AllGuildQuestionsQuery
import app.model.GuildQuestion
import app.model.codedTypeOf

object BookMapper {
  fun AllGuildQuestionsQuery.Item.toBook() =
    GuildQuestion(
      id = id,
      questionText = questionText,
      supplementalTextTitle = supplementalTextTitle,
      supplementalTextBody = supplementalTextBody,
      questionType = codedTypeOf(questionType),
      votingProgressText = votingProgressText,
      votingProgressValue = votingProgressValue?.toFloat(),
      answers = answersCollection?.items?.mapNotNull {
        // Null answer entries are skipped, and a missing collection gives an empty list.
        it?.toTeaser()
      } ?: emptyList(),
    )
}
