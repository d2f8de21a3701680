package app.federation

import app.model.AttributionInfo
import app.model.ContentType

/** The pay-it-forward attribution toast of an asset, for a category, or none. */
interface AttributionRepository {
    suspend fun resolveAttribution(assetId: String, categoryId: String, contentType: ContentType): AttributionInfo
}
