package config

/** The flag's key, under the name the Discover view model reads it by. */
val FeatureFlag.value: String get() = key
