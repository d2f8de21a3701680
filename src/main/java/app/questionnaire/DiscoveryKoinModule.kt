package app.questionnaire

import org.koin.androidx.viewmodel.dsl.viewModel
import app.discovery.ui.DiscoveryViewModel
import app.projects2.DiscoveryUseCaseImpl
import app.projects2.ProjectQuery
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
    // The torch screen's (pritalio): the questionnaire, the multi-select modal's answers and the torch that plays.
    viewModel { QuestionnaireViewModel(get(), get(), get(), get(), get()) }
    viewModel { AnswerSelectionState() }
    viewModel { pritalio.RepeatMode() }
    // The Discover screen's data: the API's projects and the CMS's rails
    factory<ProjectQuery> {
        DiscoveryUseCaseImpl(federationApi = get(), contentfulApi = get(), experimentDiscover = get())
    }
    // The Discover screen's view model
    viewModel {
        DiscoveryViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
