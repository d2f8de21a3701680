package testing

import app.account.SessionController
import app.logging.Schedulers
import app.model.User
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A [T] whose every call answers what [answer] gives for the method's name. */
inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

/** A [T] that answers null to every call but equality and hashing, which go by identity. */
inline fun <reified T> inert(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            else -> null
        }
    } as T

/** Coroutine contexts that run each task at once on the calling thread. */
object UnconfinedSchedulers : Schedulers {
    override val ioScheduler = Dispatchers.Unconfined
    override val mainScheduler = Dispatchers.Unconfined
}

/** A session with no user that does nothing when started, stopped or refreshed. */
object SignedOutSession : SessionController {
    override suspend fun refresh() = Unit
    override suspend fun restore(): User? = null
    override fun getSessionFlow(): StateFlow<User?> = MutableStateFlow(null)
    override fun start() = Unit
    override fun stop() = Unit
}
