package app.asset

import config2.AssetConfig

/** The asset config kept on disk, and the built-in one. */
interface AssetConfigDiskStore {
    fun loadConfig(): AssetConfig

    suspend fun loadDefaultConfig(): AssetConfig

    fun saveConfig(assetConfig: AssetConfig)

    fun load(): AssetConfig = loadConfig()

    suspend fun read(): AssetConfig = loadDefaultConfig()

    fun save(assetConfig: AssetConfig) = saveConfig(assetConfig)
}
