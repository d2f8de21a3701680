package app.model

/** A livestream's status (upcoming, live, replay...), as its tile shows it. */
fun Livestream.toBroadcastStatus(): LivestreamStatus = broadcastStatus()
