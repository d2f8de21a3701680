/*
 * Registers one shared FlowHolder and one shared TextHolder as Koin singletons.
 */
package app.locale2

import org.koin.dsl.module

internal val AnimationDi = module {
    single<FlowHolder> {
        FlowHolder()
    }
    single<TextHolder> {
        TextHolder()
    }
}
