/*
 * Registers the sign-in dependencies with Koin: one shared experiment data source, and a sign-in
 * view model whose nine collaborators are all resolved from the container.
 */
package signin

import app.repository.ExperimentDataSource
import app.repository.ExperimentDataSourceImpl
import org.koin.dsl.module

val getAuthModule = module {
    // The sign-in texts, from the CMS entry that the background experiment names.
    single<ExperimentDataSource> { ExperimentDataSourceImpl(get(), get()) }
    // A factory, so each request for SignInContract builds a new view model with its own state
    // flows.
    factory<SignInContract> {
        SignInViewModel(
            assetConfigUseCase = get(),
            authStateManager = get(),
            authUseCase = get(),
            accountUseCase = get(),
            cloudinaryUseCase = get(),
            userAccountAnalytics = get(),
            experimentFruxV2 = get(),
            fruxUseCase = get(),
            experimentHelp = get()
        )
    }
}
