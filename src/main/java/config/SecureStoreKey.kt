package config

/** The keys under which the sign-in state is stored. */
enum class SecureStoreKey {
    SECURE_STORE_JWT_KEY,
    SECURE_STORE_REFRESH_TOKEN,
    SECURE_STORE_TOKEN_EXPIRATION,
    SECURE_STORE_VIEWER_PROFILE_ACTIVE,
    SECURE_STORE_VIEWER_PROFILE_ID;

    val key: String get() = name.lowercase()
}
