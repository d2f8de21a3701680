/*
 * Keeps an in-memory map of config values that starts from built-in defaults. A fetch fills it
 * from a JSON document at the content domain, or from a bundled asset if the request fails or
 * throws. Either path ends by hydrating the map from the key-value store for every ConfigKey.
 * getString only reads the map, so calls made before fetchRemoteConfig finishes see defaults.
 */
package app.config

import android.content.Context
import app.prefs.KeyValueStorage
import config.Environment
import kotlinx.serialization.json.Json
import logging.LoggerFactory
import network.ApiService
import network.HttpCallConfig
import network.HttpMethod
import remoteconfig.RemoteConfigDto
import result.map
import result.onFailure
import result.onSuccess

class RemoteConfigImpl(private val context: Context,
                       environment: Environment,
                       private val http: ApiService,
                       private val store: KeyValueStorage,
                       private val contentDomain: String,) : RemoteConfigSource {
    companion object {
        private val log = LoggerFactory.create("RemoteConfigImpl")
    }

    /**
     * Starting from the defaults lets getString answer before any fetch, and later steps overwrite
     * entries in place.
     */
    private val values = ConfigDefaults.defaults().toMutableMap()

    private val configPath: String = RemoteConfigSource.configPathFor(environment)

    /**
     * Lenient decoding that ignores unknown fields lets the payload carry fields RemoteConfigDto
     * does not model.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    override suspend fun fetchRemoteConfig() {
        try {
            val config = HttpCallConfig(
                domain = contentDomain,
                path = configPath,
                method = HttpMethod.GET
            )
            val result = http.execute(config)
                .map { json.decodeFromString<RemoteConfigDto>(it) }
            result.onSuccess { remote ->
                // Keep only entries with a non-blank key and value
                remote.config?.forEach {
                    val key = it.key
                    val value = it.value
                    if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                        store.putString(key, value)
                        values[key] = value
                    }
                }
                log.info { "updated remote config: ${values}" }
                // Hydration runs after the remote entries are written, so each ConfigKey ends up
                // with its stored value wherever the store holds one.
                hydrateFromStore()
            }
            result.onFailure {
                log.warn { "remote config http request failed" }
                log.error { it.localizedMessage ?: "" }
                // Fallback values are written to the store only for keys it lacks, and hydrate
                // then restores stored values over them.
                loadFallbackConfig()
                hydrateFromStore()
            }
        } catch (ex: Exception) {
            log.warn { "failed to process remote config on startup" }
            log.error { ex.localizedMessage ?: "" }
            loadFallbackConfig()
            hydrateFromStore()
        }
    }

    /**
     * A key with no default and no loaded value yields null.
     */
    override fun getString(key: ConfigKey): String? = values[key.key]

    private fun hydrateFromStore() =
        ConfigKey.entries.forEach {
            store.getStoredString(it.key, null)?.let { cached ->
                values[it.key] = cached
            }
        }
        .also {
            log.info { "hydrated remote config from local: $values" }
        }

    private fun loadFallbackConfig() {
        // The bundled asset must exist and decode as RemoteConfigDto, or this throws.
        val fallback = context.assets.open("global_config.json").bufferedReader().use { it.readText() }
        val dto = json.decodeFromString<RemoteConfigDto>(fallback)
        dto.config?.forEach {
            val key = it.key
            val value = it.value
            if (!key.isNullOrBlank() && !value.isNullOrBlank()) {
                // For example, if the store already holds a value from an earlier fetch, the store
                // keeps it while values holds the fallback until hydration runs.
                if (store.getStoredString(key, null) == null) store.putString(key, value)
                values[key] = value
            }
        }
        log.warn { "updated remote config from fallback: $values" }
    }

}
