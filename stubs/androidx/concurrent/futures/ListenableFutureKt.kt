/* Stand-in for androidx.concurrent's await of a future (an Android library that is not served): suspends until the
   future completes, through kotlinx-coroutines' own await. */
package androidx.concurrent.futures

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await as awaitStage

suspend fun <T> CompletableFuture<T>.await(): T = awaitStage()
