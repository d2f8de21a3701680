@file:JvmName("PlaybackModule")

package app.di10

import analytics.ValueListener
import app.api.GraphQlClient
import app.asset.AssetConfigUseCase
import app.cloudinary.CloudinaryClient
import app.experiments.ProjectUrlConfig
import app.qrcode2.QrCodeManager
import app.resources.StringProvider
import app.theater.PayItForwardViewModel
import config.ApplicationType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.theater.TheaterViewModel
import app.theater.usecase.TheaterUseCase
import app.api.PifUseCaseImpl
import config.AppConfig

val playbackModule = module {
    // What the two view models take that no other module binds: the PIF link's client (the pay-it-forward use case over
    // the API and the CMS) and the platform of the app's config. The dynamic rows' use case is torchModule's, the
    // sidebar's view model (DynamicAndroidScreen's SidebarOverlay) episodePlayerModule's.
    single<GraphQlClient> { PifUseCaseImpl(get(), get()) }
    single<ApplicationType> { get<AppConfig>().applicationType }
    viewModel {
        // Dependencies are resolved by type when the view model is created. Argument order must
        // follow the constructor, and every type needs a definition in a loaded module.
        PayItForwardViewModel(
            get<ProjectUrlConfig>(),
            get<GraphQlClient>(),
            get<QrCodeManager>(),
            get<AssetConfigUseCase>(),
            get<ValueListener>(),
            get<ApplicationType>(),
            get<CloudinaryClient>(),
            get<StringProvider>()
        )
    }
    // The theater screen's view model, with the saved state of its route.
    viewModel {
        TheaterViewModel(
            get(), TheaterUseCase(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get()
        )
    }
}
