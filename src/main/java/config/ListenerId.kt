package config

/** The tags that key listeners register under with the key dispatcher. */
enum class ListenerId(val id: String) {
    SIDEBAR_OVERLAY("sidebar-overlay"),
}
