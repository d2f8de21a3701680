package config

/** The universal navigation's tabs, by the key that each one's screen keeps its focus state under. */
enum class NavigationTab(val value: String) {
    DISCOVER("discover"),
}
