package config

/** The screens that keep their focus state by [id]. */
enum class ScreenConfig(val id: String) {
    GUILD_LANDING("guild_landing"),
}
