package app.telemetry

import kotlin.coroutines.CoroutineContext

/** The reporting contexts of CoroutineExceptionHandlers.kt under the name that their callers import. */
internal object CoroutineExceptionHandlers {
    val ioExceptionContext: CoroutineContext get() = app.telemetry.ioExceptionContext
    val mainExceptionContext: CoroutineContext get() = app.telemetry.mainExceptionContext

    fun io(): CoroutineContext = ioExceptionContext
}
