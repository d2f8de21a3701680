package com.ixdetix.tv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.Process
import app.account.SessionController
import app.account.SessionManager
import app.auth.TvAuthUseCase
import app.auth2.ApiClient
import app.auth2.BaseAuthUseCase
import app.billing2.BillingRepository
import app.billing2.PaymentGateway
import app.cloudinary.CloudinaryConfig
import app.contentful2.ContentRegion
import app.contentful2.ContentfulUseCase
import app.contentful2.ContentfulUseCaseImpl
import app.contentful2.RegionProvider
import app.logging.Logger
import app.logging.Schedulers
import app.migration.StorageMigrator
import app.startup.Initializer
import app.prefs.KeyValueStorage
import app.telemetry.BugsnagErrorReporter
import app.telemetry.DefaultCoroutineContextsAndroidImpl
import config.AppConfig
import di.Experiment
import config.AppSettings
import config.Environment
import app.config3.EnvironmentProvider
import datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import network.TokenRefresher
import reporting.SegmentEventReporter
import reporting.UserContext

/** The app's start: Koin with every module of the app, then the steps that the code leaves to its start. */
class TvApplication : Application() {

    /**
     * What only the start provides: the config from the settings (in place of config.appModule's empty one), on the
     * environment that the test menu saved, where it chose one.
     */
    private val startModule = module {
        single<AppConfig> {
            val environment = runBlocking { get<DataStoreManager>().readString(EnvironmentProvider) }
            AppSettings.appConfig(packageName, Environment.entries.firstOrNull { it.folderName == environment })
        }
        single<Schedulers> { DefaultCoroutineContextsAndroidImpl() }
        single<Logger> { BugsnagErrorReporter(this@TvApplication) }
        // The analytics service that the reporters send to, under the config's key.
        single<UserContext> { SegmentEventReporter(get<AppConfig>().EVENT_REPORTER_CONFIG) }
    }

    /**
     * The bindings of di8's coreModule that resolve now (it waits with TvAuthUseCase, which waits on app/recommendations),
     * and the ones that no module binds: the viewer's region (the CMS queries' region) as the experiments read it, and the
     * image host's account.
     */
    private val coreBindings = module {
        single<SessionController> {
            SessionManager(federationApi = get(), analytics = get(), authStateManager = get())
        }
        single<PaymentGateway> {
            BillingRepository(contentfulApi = get(), iapManager = get(), experimentIAP = get())
        }
        // The auth use case, which is also the API client that the scaffold signs in with and the token refresher
        // that the main API's interceptor calls.
        single<BaseAuthUseCase> { TvAuthUseCase(get(), get(), get(), get(), get(), get(), get()) }
        single<ApiClient> { get<BaseAuthUseCase>() }
        single<TokenRefresher> { get<BaseAuthUseCase>() as TokenRefresher }
        single<RegionProvider> { get<ContentRegion>() }
        // What start-up syncs from the CMS: the region and locale loaders (app.contentful's module), then the slugs
        // without pay-it-forward, which the pause-ad slug store keeps.
        single<ContentfulUseCase> { ContentfulUseCaseImpl(get(), get(), get(), get()) }
        // The image host's account (url-gen's, a stand-in), at the base URL of the remote config. The image client is
        // made with start-up's work, before the remote config is fetched: the account reads the config (a single) as
        // it writes its first URL, after start-up has fetched it. It reads the running app's config (the global
        // context): BannerMapper, an object, keeps the first account that it was given past a restart of the app.
        single { ii.a_2 { GlobalContext.get().get<CloudinaryConfig>().baseUrl } }
    }

    override fun onCreate() {
        super.onCreate()
        // A main thread that dies of an uncaught exception leaves the error screen, in a new task, as its process ends.
        Looper.getMainLooper().thread.setUncaughtExceptionHandler { _, _ ->
            startActivity(Intent(this, ErrorActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            Process.killProcess(Process.myPid())
        }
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
                app.di.NetworkModule.module,
                app.projects.projectsModule,
                app.guild.access.module,
                app.livestreams.livestreamsModule,
                livestreams.livestreamsScreensModule,
                app.di7.socketModule,
                app.asset.AssetApiModule2.module,
                app.contentful.DependencyModules.appModule,
                app.asset.AssetConfigModule.module,
                assetconfig.assetConfigModule,
                app.ui.help.helpModule,
                app.billing.coreModule,
                app.di4.guildAccessModule,
                app.questionnaire.module,
                app.questionnaire.torchModule,
                app.guild.ui.guildLandingModule,
                paywall.paywallModule,
                testmenu.testMenuModule,
                app.project.bundle.projectBundleModule,
                app.player2.episodePlayerModule,
                ralterio.playerModule,
                app.videoplayer.ui.videoPlayerUiModule,
                recommendations.recommendationModule,
                app.scaffold.scaffoldModule,
                app.startup.startupModule,
                app.di10.profileModule,
                app.di10.playbackModule,
                app.di10.livestreamModule,
                app.talsator.ui.SignInModule,
                app.profiles.profilesModule,
                signin.getAuthModule,
            )
        }.koin
        // The storage is read by the singletons built on it (the auth state first): it opens before them.
        koin.get<KeyValueStorage>().init()
        koin.get<StorageMigrator>().migrate()
        // The experiment service starts under the config's key; the datafile that start-up fetches updates it.
        koin.get<Experiment>().initialize(koin.get<AppConfig>().optimizelyKey)
        koin.get<Logger>().log(AppSettings["crashReporterKey"])
        // Start-up's work (the remote config, the experiment's datafile, the syncs, the recommendation workers), under
        // the fuse that the scaffold waits on.
        koin.get<Initializer>().initialize(this, false)
    }

    /** Called by test hosts only: each test starts the app anew. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
