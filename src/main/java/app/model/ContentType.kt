package app.model

/** The kind of content that the player screens are opened with: the route's [EventType]. */
typealias ContentType = EventType
