package app.model

/**
 * This data class holds the information for each answer in a guild.
 */
data class GuildAnswer(
    val id: String? = null,
    val text: String? = null,
    val nextQuestionId: String? = null,
    val state: AnswerState = AnswerState.EMPTY,
)
