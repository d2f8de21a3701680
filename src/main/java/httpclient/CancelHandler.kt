/*
 * Callback that ignores a null cause; otherwise hands job.p a CancellationException carrying the
 * cause's message.
 */
package httpclient

import tt.w1_2
import java.util.concurrent.CancellationException

internal class CancelHandler(private val job: w1_2) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) return
        job.p(CancellationException(cause.message))
    }
}
