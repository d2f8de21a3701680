/*
 * Reads named settings from a bundled properties file, where a system property can override each
 * one, and turns them into an AppConfig. The file is loaded once, when the object is first used.
 * Each get checks the system property, then the file, then falls back to an empty string.
 * appConfig reads every name it needs through get and converts the text into booleans, an
 * Environment and an ApplicationType.
 */
package config

import java.util.Properties

/**
 * The app's settings: `settings.properties` on the classpath, where the system property `app.<name>` overrides each
 * value. The app's [AppConfig] is built from them.
 */
object AppSettings {
    /**
     * A missing resource leaves these Properties empty, so every lookup then falls through to the
     * system property or to "".
     */
    private val file = Properties().apply {
        AppSettings::class.java.getResourceAsStream("/settings.properties")?.use { load(it) }
    }

    /**
     * A set system property wins even when it is empty. For example, with -Dapp.debug=true and
     * debug=false in the file, this["debug"] is "true".
     */
    operator fun get(name: String): String = System.getProperty("app.$name") ?: file.getProperty(name, "")

    /** The config of the settings, on [environment] where it is given. */
    fun appConfig(applicationId: String, environment: Environment? = null): AppConfig = DefaultAppConfig(
        applicationId = applicationId,
        versionName = this["versionName"],
        isDebug = this["debug"].toBoolean(),
        environment = environment ?: Environment.entries.firstOrNull { it.name == this["environment"] } ?: Environment.Unknown,
        applicationType = when (this["platform"]) {
            "google" -> ApplicationType.TvPlatform.Google
            "fire" -> ApplicationType.TvPlatform.Fire
            else -> ApplicationType.None
        },
        envAngelGraphQl = this["graphQlUrl"],
        envOptimizelyKey = this["optimizelyKey"],
        envCloudinaryUrl = this["cloudinaryUrl"],
        envActiveDeveloper = this["activeDeveloper"],
        envMuxKey = this["muxKey"],
        envWatchPartyUrl = this["watchPartyUrl"],
        eventReporterConfig = EventReporterConfig(applicationId, this["segmentKey"]),
        authConfig = AuthConfig(clientId = this["authClientId"], authDomain = this["authDomain"], audience = this["authAudience"]),
        envContentfulBaseUrl = this["contentfulBaseUrl"],
        isPreview = this["contentfulPreview"].toBoolean(),
        contentDomain = this["contentDomain"],
        guildExperiment = this["guildExperiment"],
        envRevenueCatKey = this["revenueCatKey"],
    )
}
