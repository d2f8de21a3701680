package httpclient

import httpclient.a
import httpclient.b_2
import rp.b
import tt.h0_2
import tt.k0_2
import tt.w1_2
import tt.y_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/**
 * Base engine that builds its coroutine context lazily from [dispatcher] and the engine name,
 * and completes the context's job on [close].
 */
public abstract class AbstractHttpEngine internal constructor(
    private val engineName: String,
) : b_2 {
    /**
     * Changed only through closedUpdater, which requires a volatile Int field named exactly
     * "closed".
     */
    @Volatile
    private var closed: Int = 0

    public open val dispatcher: h0_2 = a()

    override val coroutineContext: CoroutineContext by lazy {
        (b()).plus(dispatcher).plus(k0_2("$engineName-context"))
    }

    override fun close() {
        // Only the first call goes on; repeated or concurrent calls return at once.
        if (!closedUpdater.compareAndSet(this, 0, 1)) return
        // If the context has no job of this type, there is nothing to complete.
        val job = coroutineContext[w1_2.d0] as? y_2 ?: return
        job.g()
    }

    companion object {
        /**
         * Atomic updater for [closed] property.
         */
        private val closedUpdater: AtomicIntegerFieldUpdater<AbstractHttpEngine> =
            AtomicIntegerFieldUpdater.newUpdater(AbstractHttpEngine::class.java, "closed")
    }
}
