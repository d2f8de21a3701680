/*
 * Fetches the asset config once and hands it back as a one-item flow of AssetFlowCollector
 * results.
 */
package app.asset

import app.graphql4.AssetFlowCollector
import kotlinx.coroutines.flow.flowOf

internal class AssetApiImpl(private val assetsApi: AssetApiKtorfit) : AssetApi {

    /**
     * The fetch runs when this is called, not when the flow is collected, and any Exception
     * becomes an ErrorResult.
     */
    override suspend fun fetchAssets() = flowOf(
        try {
            val assetsConfig = assetsApi.fetchConfig()
            AssetFlowCollector.from(assetsConfig)
        } catch (e: Exception) {
            AssetFlowCollector.ErrorResult(e)
        }
    )
}
