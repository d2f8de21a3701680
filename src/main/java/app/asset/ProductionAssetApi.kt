package app.asset

import config2.AssetConfig
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import de.jensklingenberg.ktorfit.internal.KtorfitInterface
import de.jensklingenberg.ktorfit.internal.TypeData
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom
import io.ktor.util.reflect.typeInfo

/**
 * Production implementation of [AssetApiKtorfit].
 *
 * This class provides the concrete implementation for retrieving asset configurations
 * from the production environment. It uses Ktorfit to make HTTP requests to fetch
 * the production asset configuration file.
 */
internal class ProductionAssetApi : AssetApiKtorfit, KtorfitInterface {

    /**
     * The Ktorfit converter used for making HTTP requests.
     */
    override lateinit var _converter: KtorfitConverterHelper

    /**
     * Fetches the production asset configuration from the server.
     *
     * This method makes a GET request to retrieve the asset configuration JSON file
     * for the production environment, built from the converter's base URL.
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
            // The method is parsed from its name and must match a method that HttpMethod.parse
            // knows.
            this.method = HttpMethod.parse("GET")
            // The path is joined to baseUrl by plain string concatenation, so baseUrl needs no
            // trailing slash. Reading _converter before it is assigned throws, and a null result
            // fails at the !! below.
            url { takeFrom(this@ProductionAssetApi._converter.baseUrl + "/config/production/assets/assets_en.json") }
        }!!
    }
}
