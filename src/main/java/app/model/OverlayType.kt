package app.model

/** What an episode's sidebar overlay shows. */
enum class OverlayType { EPISODE_PRERELEASE, EXTRA_CTA, GUILD_EARLY_ACCESS }
