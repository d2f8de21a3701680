package app.callbacks

import org.koin.dsl.module

val telveViaModule = module {

    single<Invoker> {
        // Arguments resolve to ContentfulApi and TelveViaConfig, in constructor order.
        TelveViaUseCaseImpl(get(), get())
    }
}
