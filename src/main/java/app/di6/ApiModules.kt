package app.di6

import config.AppConfig
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides [HttpClient] instances on the OkHttp engine.
 *
 * Each client reuses the [OkHttpClient] from Koin and installs JSON content
 * negotiation configured from [AppConfig].
 */
public val httpClientModule: Module = module {
    // A new HttpClient is built on every get. The engine reuses whatever OkHttpClient Koin
    // resolves, so that client's settings apply to each one.
    factory<HttpClient> {
        val config = get<AppConfig>()
        HttpClient(OkHttp) {
            engine {
                preconfigured = get<OkHttpClient>()
            }
            install(ContentNegotiation) {
                json(
                    Json {
                        prettyPrint = config.isDebug
                        isLenient = true
                        // Extra fields in responses are skipped rather than failing decoding.
                        ignoreUnknownKeys = true
                        coerceInputValues = true
                    },
                )
            }
        }
    }
}
