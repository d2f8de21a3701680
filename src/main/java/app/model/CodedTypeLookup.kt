package app.model

/**
 * Finds the entry whose value matches, falling back to [CodedType.Unknown].
 */
public fun codedTypeOf(value: String?): CodedType =
    CodedType.entries.firstOrNull { it.value == value } ?: CodedType.Unknown
