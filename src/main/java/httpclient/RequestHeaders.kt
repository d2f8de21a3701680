/*
 * Turns request and content headers into callback calls: mergeHeaders emits each merged key, adds
 * clientName when no source sets p_2.q(), and callContextOf reads the context that
 * CallContextElement stores.
 */
package httpclient

import kp.a
import mp.l_2
import mp.p_2
import np.c_2
import rp.t_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

private val clientName = "Ktor client"

internal val reservedHeaders = setOf(
    p_2.j(),
    p_2.k(),
    p_2.n(),
    p_2.l(),
    p_2.m()
)

/**
 * Throws NullPointerException if the current coroutine context holds no CallContextElement.
 */
internal suspend fun callContextOf(): CoroutineContext = (coroutineContext[CallContextElement.Key])!!.callContext

/**
 * Passes the merged request and content headers to [block]; reserved headers are sent one value
 * per call, the others joined into a single value.
 */
internal fun mergeHeaders(requestHeaders: l_2, content: c_2, block: (key: String, value: String) -> Unit) {
    a {
        this.f(requestHeaders)
        this.f(content.c())
    }.d { key, values ->
        when {
            // These two keys are skipped in the loop and emitted at most once afterwards, with
            // their resolved values.
            p_2.g() == key -> return@d
            p_2.h() == key -> return@d
            key in reservedHeaders -> values.forEach { block(key, it) }
            else -> {
                // For example, values a and b become "a; b" for the p_2.i() key and "a,b" for any
                // other key.
                val separator = if (p_2.i() == key) "; " else ","
                block(key, values.joinToString(separator))
            }
        }
    }

    if (requestHeaders[p_2.q()] == null && content.c()[p_2.q()] == null && shouldAddUserAgent()) {
        block(p_2.q(), clientName)
    }

    // The content object's own value wins, then its headers, then the request headers; null means
    // nothing is sent.
    val contentType = content.b()?.toString()
        ?: content.c()[p_2.h()]
        ?: requestHeaders[p_2.h()]

    val contentLength = content.a()?.toString()
        ?: content.c()[p_2.g()]
        ?: requestHeaders[p_2.g()]

    contentType?.let { block(p_2.h(), it) }
    contentLength?.let { block(p_2.g(), it) }
}

internal fun shouldAddUserAgent(): Boolean = !t_2.a()
