/*
 * Koin module binding ListenerBinder to a single ProfileEventHandler using UserContext.
 */
package analytics

import reporting.UserContext
import org.koin.dsl.module

internal val profileModule = module {
    single<ListenerBinder> {
        ProfileEventHandler(
            eventReporter = get<UserContext>()
        )
    }
}
