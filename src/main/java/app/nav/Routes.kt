package app.nav

/**
 * The graph's routes under the names that the home navigator and the nav sidebar use: the root of
 * the graph, and home, the discover screen.
 */
sealed class Route(val destination: Destination) {
    fun toPath(): String = destination.route

    fun build(args: Map<RoutePart, Any>): String = destination.buildRoute(args)

    object Base : Route(Destination.Root) {
        val ROOT: Route = this
    }

    object Home : Route(Destination.Discover) {
        val ROUTE: Route = this
    }
}
