/*
 * Default Schedulers implementation whose IO and main contexts carry the Bugsnag-reporting
 * exception handlers.
 */
package app.telemetry

import app.logging.Schedulers
import kotlin.coroutines.CoroutineContext

internal data class DefaultCoroutineContextsAndroidImpl(
    override val ioScheduler: CoroutineContext = ioExceptionContext,
    override val mainScheduler: CoroutineContext = mainExceptionContext
) : Schedulers
