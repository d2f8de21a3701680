package app.mapper2

import app.graphql.AllGuildQuestionsQuery
import app.model.GuildQuestion
import app.model.ToastDurationLookup

/**
 * The top-level wrapper in BookMapperKt lets callers use toBook without entering this object's
 * scope.
 */
object BookMapper {
  fun AllGuildQuestionsQuery.Item.toBook() =
    GuildQuestion(
      id = id,
      title = questionText,
      subtitle = supplementalTextTitle,
      text = supplementalTextBody,
      type = ToastDurationLookup.findByValue(questionType),
      progressText = votingProgressText,
      progressPercent = votingProgressValue?.toFloat(),
      choices = answersCollection?.items?.mapNotNull {
        // Null answer entries are skipped; a missing collection or item list gives an empty choice
        // list.
        it?.toTeaser()
      } ?: emptyList(),
    )
}
