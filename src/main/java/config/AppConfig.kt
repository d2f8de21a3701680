package config

/**
 * Holds every app setting as read-only values fixed at construction. DefaultAppConfig supplies
 * empty defaults for each one.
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
)
