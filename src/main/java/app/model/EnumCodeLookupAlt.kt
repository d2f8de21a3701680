/*
 * Maps a code to its UnavailableReason; unmatched codes yield Unknown.
 */
package app.model

fun findAnswerKindByCode(code: String?): UnavailableReason =
    UnavailableReason
        .entries
        .find { it.code == code }
        ?: UnavailableReason.Unknown
