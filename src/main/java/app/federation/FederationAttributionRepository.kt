/*
 * Resolves the attribution toast for an asset. It returns none unless the experiment is enabled,
 * the category is in its allowed ids and the content is an episode. It then asks the federation
 * API for attribution. When that data sets isShowCta, it returns either the fetched data with the
 * experiment icon or a basic toast built from the experiment's icon and message.
 */
package app.federation

import app.experiments.PifAttributionToastSource
import app.model.AttributionData
import app.model.AttributionInfo
import app.model.BasicToastData
import app.model.EventType as ContentType
import app.network2.FederationApi
import kotlinx.coroutines.flow.firstOrNull
import result.getOrDefault

/**
 * Implementation of AttributionRepository that fetches attribution data from the federation API.
 */
class FederationAttributionRepository(
    private val federationApi: FederationApi,
    private val experimentPIFAttributionToast: PifAttributionToastSource
) : AttributionRepository {
    override suspend fun resolveAttribution(
        assetId: String,
        categoryId: String,
        contentType: ContentType
    ): AttributionInfo {
        if (!experimentPIFAttributionToast.isEnabled || !experimentPIFAttributionToast.allowedIds().contains(categoryId)) {
            return AttributionInfo.none()
        }

        if (contentType != ContentType.Episode) {
            return AttributionInfo.none()
        }

        // Any version above zero selects both the versioned fetch and the copied-data result
        // below, while zero or less gives a BasicToastData.
        val useVersionedFetch = experimentPIFAttributionToast.version > 0
        // No emission and a failed result both fall back to a default AttributionData, whose
        // isShowCta then decides the outcome.
        val res = federationApi.fetchAttribution(
            assetId,
            categoryId,
            useVersionedFetch
        ).firstOrNull()?.getOrDefault(AttributionData()) ?: AttributionData()

        if (!res.isShowCta) {
            return AttributionInfo.none()
        }

        return if (useVersionedFetch) {
            res.copy(icon = experimentPIFAttributionToast.icon)
        } else {
            BasicToastData(
                icon = experimentPIFAttributionToast.icon,
                text = experimentPIFAttributionToast.toastMessage()
            )
        }
    }
}
