package app.model

/** The basic video row draws a BasicVideoRail (its title and videos) under this name. */
typealias BasicVideoRowData = BasicVideoRail
