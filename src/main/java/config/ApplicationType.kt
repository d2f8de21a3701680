package config

/** A hierarchy that represents the different kinds of platforms / app types supported.
 * @property platformName The name of the platform
 *
 */
sealed class ApplicationType(val platformName: String) {
    sealed class TvPlatform(
        appName: String,
    ) : ApplicationType(appName) {
        data object Fire : TvPlatform("angel-tv-fire")
        data object Google : TvPlatform("angel-tv-google")

        // The names that the platform's readers use for the two objects above.
        object GoogleTv { val instance: TvPlatform get() = Google }
        object FireTv { val instance: TvPlatform get() = Fire }
    }

    /**
     * The default type in DefaultAppConfig, used when no TV platform (Fire or Google) applies.
     */
    data object None : ApplicationType("angel-tv-internal-generic")

    /** The platform's name, as the request headers send it. */
    val platform: String get() = platformName

    /** The platform's name, as the playback monitor reports it. */
    val id: String get() = platformName
}
