package network

import segment.SegmentConfig
import app.auth4.AuthStateManager
import config.AppConfig
import app.locale2.Controller
import org.koin.core.module.Module
import org.koin.dsl.module

internal object NetworkModule {
    /**
     * factory builds a fresh interceptor on every lookup; none is shared as a singleton.
     */
    val module: Module = module {
        factory { HeadersInterceptor(get<Controller>(), get<SegmentConfig>(), get<AppConfig>()) }
        factory { AuthInterceptor(get<AuthStateManager>()) }
        // Takes no arguments because it pulls its own dependencies through Koin injection.
        factory { TokenAuthInterceptor() }
    }
}
