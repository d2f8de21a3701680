package com.ixdetix.tv

import android.app.Application
import app.logging.Logger
import app.logging.Schedulers
import app.migration.StorageMigrator
import app.prefs.KeyValueStorage
import app.telemetry.BugsnagErrorReporter
import app.telemetry.DefaultCoroutineContextsAndroidImpl
import config.AppConfig
import config.AppSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import reporting.SegmentEventReporter
import reporting.UserContext

/** The app's start: Koin with every module of the app, then the steps that the code leaves to its start. */
class TvApplication : Application() {

    /** What only the start provides: the config from the settings (in place of config.appModule's empty one). */
    private val startModule = module {
        single<AppConfig> { AppSettings.appConfig(packageName) }
        single<Schedulers> { DefaultCoroutineContextsAndroidImpl() }
        single<Logger> { BugsnagErrorReporter(this@TvApplication) }
        // The analytics service that the reporters send to, under the config's key.
        single<UserContext> { SegmentEventReporter(get<AppConfig>().EVENT_REPORTER_CONFIG) }
    }

    override fun onCreate() {
        super.onCreate()
        val koin = startKoin {
            androidContext(this@TvApplication)
            modules(
                startModule,
                app.di3.AppModules.module,
                app.di8.cacheModule,
                app.di8.connectivityModule,
                app.di8.emptyModule,
                app.resources.resourcesModule,
                app.diagnostics.healthModule,
                app.network2.networkModule,
                app.di5.dataModule,
                testmenu.testMenuModule,
            )
        }.koin
        // The storage is read by the singletons built on it (the auth state first): it opens before them.
        koin.get<KeyValueStorage>().init()
        koin.get<StorageMigrator>().migrate()
        koin.get<Logger>().log(AppSettings["crashReporterKey"])
    }

    /** Called by test hosts only: each test starts the app anew. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
