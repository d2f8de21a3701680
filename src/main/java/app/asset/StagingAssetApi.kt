package app.asset

import config2.AssetConfig
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import de.jensklingenberg.ktorfit.internal.KtorfitInterface
import de.jensklingenberg.ktorfit.internal.TypeData
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Staging implementation of [AssetApiKtorfit].
 *
 * This class provides the concrete implementation for retrieving asset configurations
 * from the staging environment. It uses Ktorfit to make HTTP requests to fetch
 * the staging asset configuration file.
 */
internal class StagingAssetApi : AssetApiKtorfit, KtorfitInterface {
  /**
   * The Ktorfit converter used for making HTTP requests.
   */
  override lateinit var _converter: KtorfitConverterHelper

  /**
   * Production API instance held alongside the staging one.
   */
  private val productionApi = ProductionAssetApi()

  /**
   * Fetches the staging asset configuration from the server.
   *
   * This method makes a GET request to retrieve the asset configuration JSON file
   * for the staging environment, built from the converter's base URL.
   *
   * @return An [AssetConfig] object containing the parsed asset configuration
   */
  override suspend fun fetchConfig(): AssetConfig {
    // Create the type data for proper deserialization of the response
    val typeData =
            TypeData.createTypeData(
                    "com.ixdetix.common.asset.AssetConfig",
                    typeInfo<AssetConfig>(),
            )

    // Execute the request and return the parsed configuration
    return _converter.suspendRequest<AssetConfig, AssetConfig>(typeData) {
      // The method is parsed from its name and must match a method that HttpMethod.parse knows.
      this.method = HttpMethod.parse("GET")
      // Only the path segment differs from the production request. The path is joined by plain
      // string concatenation, so baseUrl needs no trailing slash, and _converter must be assigned
      // before this call.
      url { takeFrom(this@StagingAssetApi._converter.baseUrl + "/config/staging/assets/assets_en.json") }
    }!!
  }
}
