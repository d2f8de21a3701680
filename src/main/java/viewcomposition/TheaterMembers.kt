package viewcomposition

/** A release date and time, under the name the immersive header takes it by. */
typealias ReleaseDate = kotlinx.datetime.LocalDateTime
