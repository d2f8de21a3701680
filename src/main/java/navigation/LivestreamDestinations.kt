package navigation

/** The graph's destinations under the names that the livestream screens report in their analytics. */
object Destination {
    val Livestream: app.nav.Destination get() = app.nav.Destination.Livestreams
}
