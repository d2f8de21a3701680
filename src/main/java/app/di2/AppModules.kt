/*
 * Gathers four Koin modules into one module value, so startup code can load all of them with a
 * single reference.
 */
package app.di2

import app.di4.CoreModule
import app.di4.guildAccessModule
import app.questionnaire.module as discoveryKoinModule
import org.koin.dsl.module
import signin.authModule

internal object AppModules {
    val module =
        module {
            includes(
                guildAccessModule,
                CoreModule,
                authModule,
                discoveryKoinModule,
            )
        }
}
