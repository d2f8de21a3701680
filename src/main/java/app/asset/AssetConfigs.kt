package app.asset

import config2.AssetConfig

/** The date the config was updated. */
val AssetConfig.date: String get() = updated

/** The path of the asset under [key], or null. */
fun AssetConfig.pathFor(key: String): String? = getAsset(key)
