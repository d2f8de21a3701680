package app.ui.help

import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit

/** An asset's URL with its key and size limit named as the help screen names them. */
internal fun AssetConfigUseCase.getAssetUrl(key: AssetKey, limitedDimension: SizeLimit): String =
    getAssetUrl(assetKey = key, sizeLimit = limitedDimension)
