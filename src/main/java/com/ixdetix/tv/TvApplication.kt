package com.ixdetix.tv

import android.app.Application
import app.account.SessionController
import app.account.SessionManager
import app.contentful2.ContentRegion
import app.contentful2.RegionProvider
import app.guild.access.GuildAccessPolicy
import app.guild.access.GuildAccessPolicyImpl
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

    /**
     * The bindings of di8's coreModule that resolve now (it waits with TvAuthUseCase, which waits on app/recommendations),
     * and the ones that no module binds: the guild access policy, and the viewer's region (the CMS queries' region) as
     * the experiments read it.
     */
    private val coreBindings = module {
        single<SessionController> {
            SessionManager(federationApi = get(), analytics = get(), authStateManager = get())
        }
        single<GuildAccessPolicy> {
            GuildAccessPolicyImpl(accountUseCase = get(), authStateManager = get(), experiment = get())
        }
        single<RegionProvider> { get<ContentRegion>() }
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
                coreBindings,
                app.device2.deviceModule,
                di.module,
                di.ExperimentModules.appModule,
                app.di.NetworkModule.module,
                app.projects.projectsModule,
                app.livestreams.livestreamsModule,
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
