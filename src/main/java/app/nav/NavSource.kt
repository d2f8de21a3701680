package app.nav

/** Where on the Discover screen a call to action was shown, and the content type that it opens. */
enum class NavSource(val contentType: String) {
    DiscoveryProject("project"),
    DiscoveryLivestream("livestream"),
}
