package app.nav

/** Where a navigation was started from, as analytics name it. */
enum class NavigationSource { TelveVia }
