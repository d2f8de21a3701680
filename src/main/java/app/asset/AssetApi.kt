package app.asset

import app.graphql4.AssetFlowCollector
import config2.AssetConfig
import kotlinx.coroutines.flow.Flow

/** The content domain's asset config, fetched as one result. */
interface AssetApi {
    suspend fun fetchAssets(): Flow<AssetFlowCollector<AssetConfig>>
}

/** The asset config request of one environment. */
interface AssetApiKtorfit {
    suspend fun fetchConfig(): AssetConfig
}
