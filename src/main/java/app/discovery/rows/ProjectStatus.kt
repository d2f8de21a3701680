package app.discovery.rows

/** Where a project stands in its release (see getProjectStatus). */
enum class ProjectStatus { ComingSoon, EarlyAccess, InTheaters, PublicDistribution }

/** What the carousel offers for a project: to start it, to go on with it, or its next episode. */
enum class WatchState { StartWatching, ContinueWatching, WatchNextEpisode }

/** The screen a header is laid out for. */
enum class LayoutType { DISCOVERY, THEATER }
