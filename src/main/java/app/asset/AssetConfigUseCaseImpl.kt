/*
 * Keeps the current asset config in memory and builds Cloudinary image URLs from it.
 * refreshAssetConfigs first applies the newer of the two disk copies. It then fetches from the
 * API, and saves and applies the fetched config only when its parsed date is after the current
 * one. getAssetUrl reads whatever config is current, so before any refresh it uses a
 * default-constructed AssetConfig.
 */
package app.asset

import app.cloudinary.CloudinaryClient
import app.graphql4.orDefault
import app.graphql4.parsedTime
import logging.LoggerFactory
import app.util.isAfter
import app.util.toEpochSeconds
import config2.AssetConfig
import kotlinx.coroutines.flow.firstOrNull

internal class AssetConfigUseCaseImpl(
    private val assetConfigDiskStore: AssetConfigDiskStore,
    private val assetsApi: AssetApi,
    private val cloudinaryUseCase: CloudinaryClient
) : AssetConfigUseCase {

    /**
     * Replaced only through updateConfig.
     */
    private var currentConfig = AssetConfig()

    override suspend fun refreshAssetConfigs() {

        // Picks the later of load() and read() by parsed date. An unparsable date counts as 0, and
        // on a tie maxByOrNull keeps the first, load(); since the list is never empty, one copy is
        // always applied.
        listOf(assetConfigDiskStore.load(), assetConfigDiskStore.read()).maxByOrNull {
            it.date.parsedTime?.toEpochSeconds() ?: 0L // greater epoch = newer date
        }?.also {
            updateConfig(it)
        }

        // A fetched config is saved and applied only when its date parses and is after the current one.
        val newConfig = fetchAssetConfig()
        newConfig.date.parsedTime?.run {
            if (isAfter(currentConfig.date.parsedTime)) {
                assetConfigDiskStore.save(newConfig)
                updateConfig(newConfig)
            }
        }
    }

    override fun getAssetUrl(
        assetKey: AssetKey,
        limitedDimension: SizeLimit,
        overrideAspectRatio: Boolean
    ): String {
        return when (limitedDimension) {
            is SizeLimit.LimitedWidth -> {
                // The path comes from the current config, or from the key's fallback when the
                // config has none; overrideAspectRatio is passed on as preserveAspectRatio.
                cloudinaryUseCase.buildWidthUrl(
                    itemUrl = currentConfig.pathFor(assetKey.key) ?: assetKey.fallback,
                    width = limitedDimension.width,
                    preserveAspectRatio = overrideAspectRatio
                )
            }

            is SizeLimit.LimitedHeight -> {
                cloudinaryUseCase.buildHeightUrl(
                    itemUrl = currentConfig.pathFor(assetKey.key) ?: assetKey.fallback,
                    height = limitedDimension.height,
                    preserveAspectRatio = overrideAspectRatio
                )
            }
        }
    }

    private suspend fun fetchAssetConfig(): AssetConfig {
        // Only the first emission is used; an empty flow yields a default AssetConfig.
        return assetsApi.fetchAssets().firstOrNull()?.orDefault(AssetConfig()) ?: AssetConfig()
    }

    private fun updateConfig(config: AssetConfig) {
        currentConfig = config
        logger.debug { "Loading asset config with date ${currentConfig.date.parsedTime}" }
    }

    companion object {
        private val logger = LoggerFactory.create("AssetConfigUseCaseImpl")
    }
}
