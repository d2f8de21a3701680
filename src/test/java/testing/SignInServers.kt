package testing

import app.auth2.BaseAuthUseCase
import app.auth3.AuthApi2
import app.auth3.AuthApiImpl
import app.auth3.AuthEndpoints
import app.auth4.AuthStateManager
import config.AuthConfig
import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/** The app's auth use case over its auth API, against the stand-in sign-in server at [server], signed out of the session. */
fun authUseCase(server: String, stateManager: AuthStateManager): BaseAuthUseCase = object : BaseAuthUseCase(
    AuthApiImpl(
        AuthConfig(clientId = "tv", authDomain = server, audience = "api"),
        Ktorfit.Builder().baseUrl(server)
            .httpClient(HttpClient(OkHttp) { install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) } })
            .build().create<AuthEndpoints>(AuthApi2()),
        stateManager,
        UnconfinedSchedulers,
    ),
    SignedOutSession, stateManager, inert(), inert(),
) {}
