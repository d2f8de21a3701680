/*
 * Registers Koin singletons that bind analytics, reporting and segment interfaces to
 * implementations, each built from a dependency resolved with get(), and merges three other
 * analytics modules into the same definition set.
 */
package app.di3

import analytics.AnalyticsAdapter
import analytics.AnalyticsTracker
import analytics.AppLifecycleAnalyticsImpl
import analytics.AuthEventTracker
import analytics.eventsModule as EventsModule
import analytics.profileModule as ProfileModule
import analytics.ReferralPromptHandler
import analytics.ScreenEvents
import analytics.ScreenHandler
import analytics.ScreenActionTracker
import analytics.ScreenInfo
import analytics.ValueListener
import analytics.videoModule as VideoModule
import org.koin.dsl.module
import reporting.EventReporter
import reporting.UserContext
import segment.SegmentConfig
import telemetry.EventReporterSessionSource

object AppModules {
    val module =
        module {
            // EventReporter resolves to the UserContext instance already in the graph, and
            // createdAtStart builds it as soon as Koin starts instead of on first injection.
            single<EventReporter>(createdAtStart = true) { get<UserContext>() }
            single<ScreenHandler> {
                AppLifecycleAnalyticsImpl(get())
            }

            single<AnalyticsTracker> { ScreenActionTracker(get()) }

            single<ValueListener> {
                ReferralPromptHandler(get())
            }

            single<ScreenInfo> {
                AuthEventTracker(get())
            }

            // The included modules' definitions become part of this module, so their bindings
            // resolve alongside the singletons declared here.
            includes(
                VideoModule.module,
                ProfileModule.module,
                EventsModule.module,
            )

            single<ScreenEvents> {
                AnalyticsAdapter(get())
            }

            single<SegmentConfig> {
                EventReporterSessionSource(get())
            }
        }
}
