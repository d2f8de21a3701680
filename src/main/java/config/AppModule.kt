package config

import org.koin.core.module.Module
import org.koin.dsl.module

/** A module that provides a default [AppConfig] ([ApplicationType.None]) as a single instance.
 **/
val appModule: Module =
    module {
        // One shared instance whose settings are all empty strings, false or None.
        single<AppConfig> { DefaultAppConfig() }
    }
