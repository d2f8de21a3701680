/*
 * Callback that calls handle.d() for any cause, including null.
 */
package httpclient

import tt.b1_2

internal class DisposeHandler(private val handle: b1_2) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        handle.d()
    }
}
