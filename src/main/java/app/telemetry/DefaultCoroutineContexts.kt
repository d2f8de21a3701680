package app.telemetry

import app.logging.Schedulers
import kotlin.coroutines.CoroutineContext

/**
 * The defaults pair the IO and Main dispatchers with the shared reporting handlers, so any
 * instance built without arguments gets crash reporting.
 */
internal data class DefaultCoroutineContextsAndroidImpl(
    override val io: CoroutineContext = ioExceptionContext,
    override val main: CoroutineContext = mainExceptionContext
) : Schedulers
