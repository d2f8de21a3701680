package app.project.bundle

import org.koin.dsl.module

/** The project page's data for the theater (and the player): the bundle from the main API and the CMS. */
val projectBundleModule = module {
    single<ProjectBundleUseCase> { ProjectBundleUseCaseImpl(get(), get()) }
}
