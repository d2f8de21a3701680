package app.asset

/** The size limit that callers take when they want the default one: width capped at 1920. */
val defaultAssetConfig: SizeLimit get() = AssetConfigModule.defaultLimitedDimension

fun defaultSizeLimit(): SizeLimit = AssetConfigModule.defaultLimitedDimension

fun defaultLimitedDimension(): SizeLimit = AssetConfigModule.defaultLimitedDimension
