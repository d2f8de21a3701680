/*
 * Binds Controller to a single LocaleStore, so every injection shares one locale state.
 */
package app.locale2

import org.koin.dsl.module

internal val LocaleDi = module {
    single<Controller> {
        LocaleStore()
    }
}
