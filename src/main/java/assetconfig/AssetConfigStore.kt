/*
 * Persists AssetConfig as JSON in the app cache directory: loadConfig decodes the cached file,
 * saveConfig overwrites it, and loadDefaultConfig returns the built-in default without touching
 * disk. A missing file, or any exception while decoding, yields a default-constructed AssetConfig.
 */
package assetconfig

import android.content.Context
import app.asset.AssetConfigDiskStore
import config2.AssetConfig
import config2.ImageAssetConfig
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

/**
 * A non-generic store that handles AssetConfig persistence.
 */
internal class AssetConfigStore(context: Context) : AssetConfigDiskStore {
    private val cacheFile = File(context.cacheDir, "AssetConfig.json")

    companion object {
        // Lenient parsing and ignoring unknown keys let files with extra fields still decode;
        // encodeDefaults writes every field.
        private val json = Json {
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
            encodeDefaults = true
        }
    }

    override fun loadConfig(): AssetConfig = if (cacheFile.exists()) {
        val inputStream = cacheFile.inputStream()
        try {
            json.decodeFromStream(inputStream)
        } catch (ex: Exception) {
            AssetConfig()
        } finally {
            inputStream.close()
        }
    } else {
        AssetConfig()
    }

    override suspend fun loadDefaultConfig(): AssetConfig = ImageAssetConfig.DEFAULT_CONFIG

    override fun saveConfig(assetConfig: AssetConfig) {
        // outputStream truncates the file, so each save replaces the whole config.
        cacheFile.outputStream().use { stream ->
            json.encodeToStream(assetConfig, stream)
        }
    }
}
