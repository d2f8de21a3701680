/*
 * Registers VideoEventReporter as the Koin singleton bound to EventSink.
 */
package analytics

import org.koin.dsl.module

val videoModule = module {

    // Video Analytics
    single<EventSink> {
        VideoEventReporter(get())
    }
}
