/*
 * Declares a Koin module with two view model definitions. When a screen requests one, each
 * constructor argument is resolved by type from bindings elsewhere in the graph, so every type
 * must already be bound.
 */
@file:JvmName("LivestreamModule")

package app.di10

import account.DeleteAccountViewModel
import account.ProfileSelectionViewModel
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.auth2.ApiClient
import app.auth4.AuthStateManager
import app.device.DeviceProfile
import app.resources.StringProvider
import app.scaffold.AppScaffoldAndroidViewModel
import config.AppConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val livestreamModule = module {
    viewModel {
        // The arguments are positional, so their order must match the constructor's parameter
        // order. The explicit type on each get names the binding that is looked up.
        ProfileSelectionViewModel(
            get<SessionController>(),
            get<AssetConfigUseCase>(),
            get<AppScaffoldAndroidViewModel>(),
            get<AppConfig>(),
            get<AuthStateManager>()
        )
    }

    viewModel {
        DeleteAccountViewModel(
            get<AssetConfigUseCase>(),
            get<ApiClient>(),
            get<StringProvider>(),
            get<DeviceProfile>()
        )
    }
}
