package signin

import org.koin.dsl.module

val getAuthModule = module {
    // A factory gives each lookup a new instance, so their state flows are never shared.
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
