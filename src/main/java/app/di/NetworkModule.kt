/*
 * Builds the Koin module that wires the app's HTTP stack: it includes other modules and registers
 * singletons for a connection pool, several OkHttp clients and the services built on them. Each
 * client starts from createClientBuilder, then createHttpClient adds a header interceptor,
 * optional auth interceptors and, in debug builds, a logging interceptor. Definitions resolve
 * lazily on first get, and clients built here take the pool through get().
 */
package app.di

import app.asset.AssetApiModule
import app.auth.AuthRepositoryModule
import app.bouncer.BouncerRepository
import app.bouncer.DefaultBouncerRepository
import app.cloudinary.CloudinaryConfig
import app.config.ConfigKey
import app.config.ConfigModule
import app.config.RemoteConfigSource
import app.datacache.CacheRepository
import app.datacache.ContentfulApi
import app.experiment.ExperimentUpdater
import app.experiment.ExperimentUpdaterImpl
import app.network2.ApolloCache
import app.network2.ClientHeadersInterceptor
import app.network2.FederationApi
import app.graph.GraphApiModule
import app.di6.KtorfitModules
import config.AppConfig
import config.AuthConfig
import okhttp3.logging.HttpLoggingInterceptor.Level
import okhttp3.logging.HttpLoggingInterceptor
import network.ApiService
import network.AuthInterceptor
import network.HeadersInterceptor
import network.HttpCallHandlerImpl
import network.TokenAuthInterceptor
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

object NetworkModule {

    val module: Module = module {
        includes(
            AssetApiModule.module,
            AuthRepositoryModule.module,
            GraphApiModule.module,
            KtorfitModules.module,
            ConfigModule.module,
            network.NetworkModule.module // Include the network module
        )
        // Keeps up to 10 idle connections, each dropped after 5 idle minutes.
        single { ConnectionPool(10, 5, TimeUnit.MINUTES) }
        // This client has no header or auth interceptors, only the base settings plus debug
        // logging.
        single {
            provideApiService(createClientBuilder(get()).addLogging(get()))
        }
        // Named arguments leave both auth interceptors null, so this client only adds headers.
        single {
            createHttpClient(applicationConfig = get(), headerInterceptor = get(), connectionPool = get())
        }
        // The five positional gets fill applicationConfig, authInterceptor, connectionPool,
        // headerInterceptor and tokenAuthInterceptor in that order, so both auth interceptors must
        // be resolvable here. newBuilder copies the built client, and index 1 places
        // ClientHeadersInterceptor after the header interceptor and before the auth ones; index 1
        // is valid because the header interceptor is always at index 0.
        single<FederationApi> {
            ApolloCache(
                get(), createHttpClient(get(), get(), get(), get(), get()).newBuilder().apply {
                    // Client headers go right after the first interceptor
                    interceptors().add(1, get<ClientHeadersInterceptor>())
                }.build(),
                get(),
                get(),
                get()
            )
        }
        // Builds its own client instance rather than reusing the one registered above, though with
        // the same settings.
        single<ContentfulApi> {
            CacheRepository(
                get(),
                createHttpClient(applicationConfig = get(), connectionPool = get(), headerInterceptor = get()),
                get(),
                get(),
                get()
            )
        }
        single {
            provideCloudinaryConfig(get())
        }
        single<BouncerRepository> {
            DefaultBouncerRepository(
                deviceType = get(),
                remoteConfig = get(),
                applicationConfig = get()
            )
        }
        single<AuthConfig> { get<AppConfig>().authConfig }

        // Gets a separate ApiService instance, built the same way as the singleton above rather
        // than fetched from it.
        single<ExperimentUpdater> {
            ExperimentUpdaterImpl(
                context = androidContext(),
                applicationConfig = get(),
                http = provideApiService(createClientBuilder(get()).addLogging(get()))
            )
        }
    }

    fun provideCloudinaryConfig(remoteConfig: RemoteConfigSource): CloudinaryConfig {
        return buildCloudinaryConfig(remoteConfig)
    }

    fun provideApiService(okHttpClient: OkHttpClient): ApiService {
        return createApiService(okHttpClient)
    }

    fun createHttpClient(
        applicationConfig: AppConfig,
        authInterceptor: AuthInterceptor? = null,
        connectionPool: ConnectionPool,
        headerInterceptor: HeadersInterceptor,
        tokenAuthInterceptor: TokenAuthInterceptor? = null
    ): OkHttpClient {
        // Interceptors run in the order added: headers, auth, token auth, then logging.
        var builder = createClientBuilder(connectionPool)
            .addInterceptor(headerInterceptor)
        authInterceptor?.let { builder = builder.addInterceptor(authInterceptor) }
        tokenAuthInterceptor?.let { builder = builder.addInterceptor(tokenAuthInterceptor) }

        return builder.addLogging(applicationConfig)
    }

    /**
     * Logging is added last, so it sees requests after the other interceptors changed them; BASIC
     * logs only request and response lines.
     */
    fun OkHttpClient.Builder.addLogging(applicationConfig: AppConfig): OkHttpClient {
        if (applicationConfig.isDebug) {
            addInterceptor(
                HttpLoggingInterceptor { android.util.Log.i("SampleAndroid", it) }
                    .setLevel(Level.BASIC)
            )
        }
        return build()
    }

    /**
     * Every call makes a fresh Dispatcher, so the limit of 10 concurrent requests holds per
     * client, not across clients.
     */
    fun createClientBuilder(connectionPool: ConnectionPool): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .connectionPool(connectionPool) // Use the provided connection pool
            .dispatcher(Dispatcher().apply { maxRequests = 10 })
    }

    fun buildCloudinaryConfig(remoteConfig: RemoteConfigSource): CloudinaryConfig {
        val url = remoteConfig.getString(ConfigKey.CLOUDINARY_BASE_URL)
        // A null value becomes an empty string, and every "/image/upload" occurrence is removed,
        // not only a trailing one.
        val config = CloudinaryConfig(url.orEmpty().replace("/image/upload", ""))
        return config
    }

    fun createApiService(okHttpClient: OkHttpClient): ApiService {
        return HttpCallHandlerImpl(okHttpClient)
    }
}
