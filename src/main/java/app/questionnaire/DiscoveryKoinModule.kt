package app.questionnaire

import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    // A factory binding, so each injection gets a new view model with its own scope and state.
    factory<ScreenDataSource> {
        DiscoveryBackgroundViewModel(
            useCase = get(),
            assetConfigUseCase = get(),
            experimentGuildVoting = get(),
        )
    }
}
