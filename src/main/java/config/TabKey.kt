package config

/** The tabs that keep their focus state by their key. */
enum class TabKey(private val value: String) {
    LIVESTREAMS_TAB("livestreams_tab");

    fun key(): String = value
}
