/*
 * Koin module binding ResultListener to a single GuildEventHandler backed by UserContext.
 */
package analytics

import reporting.UserContext
import org.koin.dsl.module

internal val eventsModule = module {
    single<ResultListener> {
        GuildEventHandler(
            eventReporter = get<UserContext>()
        )
    }
}
