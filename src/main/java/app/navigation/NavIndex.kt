package app.navigation

/** The destinations of the universal navigation sidebar. */
enum class NavIndex { ACCOUNT, DISCOVER, LIVESTREAMS, GUILD, HELP }
