/*
 * Supplies IO and Main coroutine contexts, each with its own exception handler that sends uncaught
 * failures to Bugsnag.notify via coReportingHandler.
 */
package app.telemetry

import com.bugsnag.android.Bugsnag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

internal val ioExceptionContext = Dispatchers.IO + createExceptionHandler()
internal val mainExceptionContext = Dispatchers.Main + createExceptionHandler()

internal fun coReportingHandler(throwable: Throwable, context: CoroutineContext) {
    reportToBugsnag(throwable, context)
}

/**
 * The reporter parameter defaults to coReportingHandler, so both contexts report the same way.
 */
private fun createExceptionHandler(
    reporter: (Throwable, CoroutineContext) -> Unit = ::coReportingHandler
): CoroutineExceptionHandler {
    // Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets the
    // object be added to a context with plus.
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            reporter(exception, context)
        }
    }
}

private fun reportToBugsnag(throwable: Throwable, context: CoroutineContext) {
    Bugsnag.notify(throwable)
}
