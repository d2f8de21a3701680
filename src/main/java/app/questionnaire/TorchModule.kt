package app.questionnaire

import app.dynamic.DynamicUseCase
import app.dynamic.DynamicUseCaseImpl
import app.scheduling.RequestHandler
import app.scheduling.TermsRepositoryImpl
import org.koin.dsl.module

/**
 * What the Discover screen's view model takes and no started module binds: the dynamic rows' use case (the episodes'
 * reload and watch history) and the terms requests (the documents still to accept, under the terms experiment).
 */
val torchModule = module {
    single<DynamicUseCase> { DynamicUseCaseImpl(get(), get()) }
    single<RequestHandler> { TermsRepositoryImpl(get(), get(), get()) }
}
