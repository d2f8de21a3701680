package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that screens launch their background work on. */
object AppDispatchers {
    val io: CoroutineDispatcher get() = Dispatchers.IO
}
