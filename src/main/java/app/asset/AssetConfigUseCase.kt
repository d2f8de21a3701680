package app.asset

/**
 * The app's image assets: their paths come from the asset config of the content domain (kept on
 * disk between runs), their URLs from Cloudinary at the size asked for.
 */
interface AssetConfigUseCase {
    /** Applies the newest config on disk, then fetches the current one and applies it. */
    suspend fun refreshAssetConfigs()

    fun getAssetUrl(assetKey: AssetKey, sizeLimit: SizeLimit, overrideAspectRatio: Boolean = false): String

    suspend fun sync() = refreshAssetConfigs()

    fun url(key: AssetKey, sizeLimit: SizeLimit): String = getAssetUrl(key, sizeLimit)

    fun getUrl(assetKey: AssetKey, sizeLimit: SizeLimit, validate: Boolean = false): String =
        getAssetUrl(assetKey, sizeLimit, validate)

    fun assetUrl(assetKey: AssetKey, sizeLimit: SizeLimit, autoDpi: Boolean = false): String =
        getAssetUrl(assetKey, sizeLimit, autoDpi)

    fun getAssetText(key: AssetKey, sizeLimit: SizeLimit): String = getAssetUrl(key, sizeLimit)

    fun getAsset(key: AssetKey, sizeLimit: SizeLimit): String = getAssetUrl(key, sizeLimit)
}
