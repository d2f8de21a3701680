package livestreams

import app.api.GraphQlClient
import app.api.PifUseCaseImpl
import org.koin.dsl.module

/**
 * What the livestream details' view model takes that no started module binds: the pay-it-forward use case (the
 * theater's playbackModule, not started yet, binds it too).
 */
val partyBindings = module {
    single<GraphQlClient> { PifUseCaseImpl(get(), get()) }
}
