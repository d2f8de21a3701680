package app.config

/**
 * Result of evaluating the current build metadata against remote config values.
 */
data class AppVersionCompatibility(
    val suggestUpdate: Boolean,
    val requireUpdate: Boolean,
    val message: String,
)
