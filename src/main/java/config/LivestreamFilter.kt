package config

/** The livestream grids that keep their focus state by [key]. */
enum class LivestreamFilter(val key: String) {
    ALL_LIVESTREAMS("all_livestreams"),
}
