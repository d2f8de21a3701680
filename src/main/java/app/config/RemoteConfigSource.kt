package app.config

import config.Environment

interface RemoteConfigSource {
    /**
     * Fetch remote config and cache values locally.
     */
    suspend fun fetchRemoteConfig()

    /**
     * Retrieve a cached config value as string. Returns null if unknown.
     */
    fun getString(key: ConfigKey): String?

    companion object {
        // The path is relative to the content domain, with one folder per environment.
        fun configPathFor(environment: Environment): String = "config/${environment.folderName}/global_config.json"
    }
}
