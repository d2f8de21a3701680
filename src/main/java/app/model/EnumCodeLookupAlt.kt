package app.model

/**
 * A null or unmatched code gives Unknown. Duplicate codes resolve to the first entry.
 */
fun findAnswerKindByCode(code: String?): AnswerKind =
    AnswerKind
        .entries
        .find { it.code == code }
        ?: AnswerKind.Unknown
