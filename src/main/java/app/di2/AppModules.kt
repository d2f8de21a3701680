package app.di2

import app.di4.CoreModule
import app.di4.GuildAccessModule
import app.questionnaire.DiscoveryKoinModule
import org.koin.dsl.module
import signin.authModule

internal object AppModules {
    val module =
        module {
            // Starting Koin with this one module brings in the definitions of all four included
            // modules.
            includes(
                GuildAccessModule.module,
                CoreModule.module,
                authModule,
                DiscoveryKoinModule.module,
            )
        }
}
