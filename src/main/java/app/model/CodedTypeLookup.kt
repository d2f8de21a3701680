package app.model

/**
 * Finds the entry whose value matches, falling back to [QuestionKind.Unknown].
 */
public fun codedTypeOf(value: String?): QuestionKind =
    QuestionKind.entries.firstOrNull { it.value == value } ?: QuestionKind.Unknown
