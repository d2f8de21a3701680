package app.asset

/** The images that the guild screens name, each one of the asset config's keys. */
enum class AssetImage(val key: AssetKey) {
    GUILD_DEFAULT_IMG(AssetKey.GUILD_SHIELD),
}
