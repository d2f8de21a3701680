package app.asset

import config2.ImageAssetConfig

/**
 * An image asset, named by its [key] in the content domain's asset config. [fallback] is the
 * built-in config's path for the key, used when the current config has none.
 */
enum class AssetKey(val key: String) {
    ACCOUNT_BACKGROUND("account-background"),
    DISCOVER_BACKGROUND("discover-background"),
    DISCOVER_CAROUSEL_FALLBACK("discover-carousel-fallback"),
    DISCOVER_TOP_GRADIENT("discover-top-gradient"),
    DISCOVER_V4_BACKGROUND_V2("discover-v4-background-v2"),
    GUILD_SHIELD("guild-shield"),
    PIF_BACKGROUND("pif-background"),
    PROFILES_ADD_BUTTON("profiles-add-button"),
    PROFILES_GENERIC_AVATAR("profiles-generic-avatar"),
    THEATER_BACKGROUND("theater-background");

    val fallback: String get() = ImageAssetConfig.DEFAULT_CONFIG.getAsset(key).orEmpty()
}
