package app.di6

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.builtin.FlowConverterFactory
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides [Ktorfit] instances built on the [HttpClient] from [httpClientModule].
 *
 * The base URL is passed as the first definition parameter.
 */
public val ktorfitModule: Module = module {
    // Loading this module alone also registers the HttpClient definition it resolves.
    includes(httpClientModule)
    // Resolve with parametersOf(baseUrl). Each get builds a new Ktorfit for that URL.
    factory<Ktorfit> { (baseUrl: String) ->
        val client = get<HttpClient>()
        Ktorfit.Builder()
            .baseUrl(baseUrl, false)
            .httpClient(client)
            .converterFactories(FlowConverterFactory())
            .build()
            .also { ktorfit ->
                logging.LoggerFactory.getLogger("ktorfitModule").debug { "Built Ktorfit for $baseUrl" }
            }
    }
}
