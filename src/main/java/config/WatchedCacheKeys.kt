package config

/** The prefixes of the stored watch state; the asset's slug follows each. */
enum class WatchedCacheKeys {
    CONTINUE_WATCHING_METADATA_PREFIX,
    LAST_WATCHED_ITEM_PREFIX,
    LAST_WATCHED_ITEM_TYPE_PREFIX,
    UPDATED_AT_PREFIX,
    WATCH_POSITION_PREFIX;

    val value: String get() = name.lowercase().removeSuffix("prefix")
}
