package app.livestreams

import kotlinx.datetime.Clock
import org.koin.dsl.module

val livestreamsModule = module {

    // single gives one shared repository per Koin container.
    single<LivestreamUseCase> {
        LivestreamRepositoryImpl(
            federationApi = get(),
            clock = get(),
        )
    }

    // The clock that sorts livestreams into today's and later ones.
    single<Clock> { Clock.System }
}
