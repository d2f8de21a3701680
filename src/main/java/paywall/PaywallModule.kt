package paywall

import config.AppConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The paywall screen's view model; the platform comes from the app's config. */
val paywallModule = module {
    viewModel {
        PaywallAndroidViewModel(
            useCase = get(),
            accountUseCase = get(),
            guildAccessPoller = get(),
            guildAnalytics = get(),
            applicationType = get<AppConfig>().applicationType,
            assetConfigUseCase = get(),
        )
    }
}
