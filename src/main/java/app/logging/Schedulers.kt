package app.logging

import kotlin.coroutines.CoroutineContext

/** The contexts that background work and UI work run in. */
interface Schedulers {
    val ioScheduler: CoroutineContext
    val mainScheduler: CoroutineContext
}
