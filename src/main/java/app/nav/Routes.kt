package app.nav

/**
 * The graph's routes under the names that the home navigator and the nav sidebar use: the root of
 * the graph, and home, the discover screen.
 */
sealed class Route(val destination: Destination) {
    fun toPath(): String = destination.route

    fun build(args: Map<RoutePart, Any>): String = destination.buildRoute(args)

    /** The route that a sidebar item reports, and the arguments it is opened with. */
    val path: String get() = destination.baseRoute

    val args: Map<RoutePart, Any> get() = emptyMap()

    /** A screen of the graph that the sidebar opens. */
    class Screen(destination: Destination) : Route(destination)

    object Base : Route(Destination.Root) {
        val ROOT: Route = this
    }

    object Home : Route(Destination.Discover) {
        val ROUTE: Route = this
    }
}
