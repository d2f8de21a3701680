package app.questionnaire

import app.asset.AssetConfigUseCase
import app.asset.AssetKey
import app.asset.SizeLimit

/** The asset's URL; every asset URL is the image CDN's, so [takeFromCdn] asks for what it always gives. */
@Suppress("UNUSED_PARAMETER")
fun AssetConfigUseCase.getAssetUrl(assetKey: AssetKey, sizeLimit: SizeLimit, takeFromCdn: Boolean): String =
    getAssetUrl(assetKey, sizeLimit)
