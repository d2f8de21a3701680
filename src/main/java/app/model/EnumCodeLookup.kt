/*
 * Maps a code to its ProjectType, returning Unknown when no entry matches.
 */
package app.model

fun findProjectTypeByCode(code: String?): ProjectType =
    ProjectType
        .entries
        .find { it.code == code }
        ?: ProjectType.Unknown
