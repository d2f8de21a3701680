/*
 * Declares a Koin module that binds Initializer to one shared StartupInitializer and fills its
 * nine arguments with get().
 */
package app.startup

import org.koin.dsl.module

val startupModule = module {
    single<Initializer> {
        StartupInitializer(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
