/*
 * One guild question with its texts, type, voting progress and answers; every field has a default,
 * so it can be built with no arguments.
 */
package app.model

data class GuildQuestion(
    val id: String? = null,
    val questionText: String? = null,
    val supplementalTextTitle: String? = null,
    val supplementalTextBody: String? = null,
    val questionType: QuestionKind = QuestionKind.Unknown,
    val votingProgressText: String? = null,
    val votingProgressValue: Float? = null,
    val answers: List<GuildAnswer> = listOf(),
)
