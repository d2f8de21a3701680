/*
 * Stores a coroutine context inside another context under its own companion key, so callContextOf
 * can read it back.
 */
package httpclient

import kotlin.coroutines.CoroutineContext

internal class CallContextElement(val callContext: CoroutineContext) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    internal companion object Key : CoroutineContext.Key<CallContextElement>
}
