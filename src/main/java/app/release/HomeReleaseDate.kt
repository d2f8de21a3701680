package app.release

/** A release date, by the package the hero imports it from. */
typealias ReleaseDate = kotlinx.datetime.LocalDateTime
