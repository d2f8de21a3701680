package app.config

/** The values of the remote config, by their keys. */
enum class ConfigKey {
    AMAZON_APPSTORE_URL,
    AVATAR_SELECTION,
    CLOUDINARY_BASE_URL,
    HAS_SEEN_LOVE_REACTION_EDUCATION_IN_THEATER,
    MAINTENANCE_MODE,
    MIN_VERSION,
    MIN_VERSION_FIRE,
    MIN_VERSION_MSG,
    PLAY_STORE_TV_URL,
    POST_ROLL_DELAY,
    SUGGESTED_VERSION,
    SUGGESTED_VERSION_FIRE,
    SUGGESTED_VERSION_MSG,
    VIDEO_PLAYER;

    val key: String get() = name.lowercase()
}
