package app.livestreams

import org.koin.dsl.module

val livestreamsModule = module {

    // single gives one shared repository per Koin container.
    single<LivestreamUseCase> {
        LivestreamRepositoryImpl(
            federationApi = get(),
            clock = get(),
        )
    }
}
