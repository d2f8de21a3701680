package app.model

/** Where a livestream stands in time, as broadcastStatus works it out. */
enum class LivestreamStatus { UPCOMING, SOON, IMMINENT, LIVE, ENDED }
