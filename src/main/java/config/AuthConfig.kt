package config

/**
 * Every field defaults to an empty string, so AuthConfig() sets nothing.
 */
data class AuthConfig(
    val clientId: String = "",
    val authDomain: String = "",
    val audience: String = "",
    val source: String = "",
) {
    /** The name the app gives the APIs it calls: its sign-in client id (setting `authClientId`). */
    fun clientName(): String = clientId
}
