package app.logging

import kotlin.coroutines.CoroutineContext

/**
 * The coroutine contexts that background and UI work run on.
 */
interface Schedulers {
    val io: CoroutineContext
    val main: CoroutineContext
}
