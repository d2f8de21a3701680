package config

/** The Discover screen's sections, by the key of the CMS rail that places each; banner rails' keys begin with "banner". */
enum class HomeSection(val value: String) {
    CONTINUE_WATCHING("continue-watching"),
    PROJECTS("projects"),
    UPCOMING("upcoming"),
    EARLY_ACCESS("early-access"),
    LIVESTREAMS("livestreams"),
    BANNER_PREFIX("banner"),
}
