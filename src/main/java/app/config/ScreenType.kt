package app.config

/** The screens whose focus controllers are kept under their [id] in the saved state. */
enum class ScreenType(val id: String) {
    THEATER("theater"),
    SEASON_PICKER("season_picker"),
}
