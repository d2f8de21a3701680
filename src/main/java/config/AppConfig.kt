/*
 * Holds build and environment settings, fixed once a subclass constructs it. Uppercase constructor
 * properties store the values, and the camel-case getters below store nothing and return the
 * matching stored value, so both names always agree.
 */
package config

/**
 * Abstract, so only a subclass can be built, and no argument has a default.
 */
abstract class AppConfig(
    val APPLICATION_ID: String,
    val VERSION_NAME: String,
    val isDebug: Boolean,
    val APPLICATION_TYPE: ApplicationType,
    val ENVIRONMENT: Environment,
    val ENV_ANGEL_GRAPHQL_URL: String,
    val ENV_OPTIMIZELY_KEY: String,
    val ENV_CLOUDINARY_URL: String,
    val ENV_ACTIVE_DEVELOPER: String,
    val ENV_MUX_KEY: String,
    val ENV_WATCH_PARTY_URL: String,
    val EVENT_REPORTER_CONFIG: EventReporterConfig,
    val AUTH_CONFIG: AuthConfig,
    val ENV_CONTENTFUL_BASE_URL: String,
    val isPreview: Boolean,
    val CONTENT_DOMAIN: String,
    val GUILD_EXPERIMENT: String,
    val ENV_REVENUECAT_KEY: String,
) {
    // The names that the settings' readers use.
    val versionName: String @JvmName("versionNameValue") get() = VERSION_NAME
    /**
     * Returns the same stored value as customer below.
     */
    val applicationType: ApplicationType get() = APPLICATION_TYPE
    val environment: Environment get() = ENVIRONMENT
    val graphQlUrl: String get() = ENV_ANGEL_GRAPHQL_URL
    val optimizelyKey: String get() = ENV_OPTIMIZELY_KEY
    val muxKey: String get() = ENV_MUX_KEY
    val watchPartyUrl: String get() = ENV_WATCH_PARTY_URL
    val authConfig: AuthConfig get() = AUTH_CONFIG
    val contentfulBaseUrl: String get() = ENV_CONTENTFUL_BASE_URL
    val contentDomain: String get() = CONTENT_DOMAIN
    val guildExperiment: String get() = GUILD_EXPERIMENT
    val revenueCatKey: String get() = ENV_REVENUECAT_KEY

    /** The platform that the playback monitor reports its views under. */
    val customer: ApplicationType get() = APPLICATION_TYPE

    fun getVersionName(): String = VERSION_NAME

    /**
     * This is the only accessor here for ENV_ACTIVE_DEVELOPER, and it has no property alias.
     */
    fun getActiveDeveloperId(): String = ENV_ACTIVE_DEVELOPER
}
