package app.config3

import datastore.DataStoreKey

/** A choice of the test menu that overrides one of the app's back ends; "default" keeps the build's own. */
sealed class ConfigOverride(override val name: String) : DataStoreKey {
    override val defaultValue: String get() = "default"
}

/** The main API's environment (Hydra). */
object EnvironmentProvider : ConfigOverride("environment_override")

/** The CMS's environment. */
object ContentfulProvider : ConfigOverride("contentful_override")

/** The experiments' datafile. */
object OptimizelyConfigProvider : ConfigOverride("optimizely_override")

/** The asset config's environment. */
object AssetConfigProvider : ConfigOverride("asset_config_override")
