/*
 * Starts Bugsnag for the application using the supplied API key, then forwards breadcrumbs as
 * LOG-type entries and caught throwables to it through Bugsnag's static calls.
 */
package app.telemetry

import android.app.Application
import app.logging.Logger
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.r2_2
import com.bugsnag.android.v0_2

internal class BugsnagErrorReporter(private val app: Application) : Logger {

    /**
     * Each map here is added under the key "context data" by applyContextData.
     */
    private val contextData = mutableListOf<Map<String, *>>()

    /**
     * Bugsnag.start receives the configuration only after every setting in the also block has been
     * applied.
     */
    override fun log(apiKey: String) {
        val config = (Configuration.load(app)).also { config ->
            config.a { event ->
                applyContextData(event)
            }
            config.V(setOf("password", "credit_card_number"))
            config.F(apiKey)
            config.Q(75)
            config.T(true)
            config.Y(r2_2.UNHANDLED_ONLY)
        }
        Bugsnag.start(app, config)
    }

    override fun leaveBreadcrumb(crumb: String, metadata: Map<String, *>) {
        Bugsnag.leaveBreadcrumb(crumb, metadata, BreadcrumbType.LOG)
    }

    override fun recordException(throwable: Throwable) {
        Bugsnag.notify(throwable)
    }

    private fun applyContextData(event: v0_2): Boolean {
        contextData.forEach {
            event.b("context data", it)
        }
        return true
    }
}
