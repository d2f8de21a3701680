package app.graphql4

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

/** The value of a success, else [default]. */
fun <T> AssetFlowCollector<T>.getOrDefault(default: T): T =
    if (this is AssetFlowCollector.Success) value else default

/** The value of the success [result], else [default], in the form that app.contentful's loaders call. */
@JvmName("getOrDefaultOf")
fun <T> getOrDefault(result: AssetFlowCollector<T>, default: T): T = result.getOrDefault(default)

/** The error of a failure, else [default]. */
fun <T> AssetFlowCollector<T>.errorOrDefault(default: Throwable?): Throwable? =
    if (this is AssetFlowCollector.ErrorResult) error else default

fun <T> AssetFlowCollector<T>.isError(): Boolean = this is AssetFlowCollector.ErrorResult

/** Runs [action] on the value of a success; returns this result. */
inline fun <T> AssetFlowCollector<T>.onSuccess(action: (T) -> Unit): AssetFlowCollector<T> {
    if (this is AssetFlowCollector.Success) action(value)
    return this
}

/** Runs [action] on the error of a failure; returns this result. */
inline fun <T> AssetFlowCollector<T>.onError(action: (Throwable) -> Unit): AssetFlowCollector<T> {
    if (this is AssetFlowCollector.ErrorResult) action(error)
    return this
}

/** Maps the value of a success; a failure keeps its error. */
inline fun <T, R> AssetFlowCollector<T>.map(transform: (T) -> R): AssetFlowCollector<R> = when (this) {
    is AssetFlowCollector.Success -> AssetFlowCollector.Success(transform(value))
    is AssetFlowCollector.ErrorResult -> AssetFlowCollector.ErrorResult(error)
}

/** Each result's value, or [default] for a failure. */
fun <T> Flow<AssetFlowCollector<T>>.valuesOrDefault(default: T): Flow<T> = map { it.getOrDefault(default) }

/** Collects the flow; an error it throws goes to [onError] instead of the caller. */
suspend fun <T> Flow<T>.collectWithErrors(onError: (Throwable) -> Unit) {
    catch { onError(it) }.collect()
}

data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val fourth: D)

data class Quintuple<out A, out B, out C, out D, out E>(
    val first: A, val second: B, val third: C, val fourth: D, val fifth: E
)

/** The flow that [block] builds from the latest value of [a]; a new value restarts it. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <A, R> withValue(a: Flow<A>, block: suspend (A) -> Flow<R>): Flow<R> = a.flatMapLatest { block(it) }

fun <A, B, R> withPair(a: Flow<A>, b: Flow<B>, block: suspend (Pair<A, B>) -> Flow<R>): Flow<R> =
    withValue(combine(a, b) { x, y -> Pair(x, y) }, block)

fun <A, B, C, R> withTriple(a: Flow<A>, b: Flow<B>, c: Flow<C>, block: suspend (Triple<A, B, C>) -> Flow<R>): Flow<R> =
    withValue(combine(a, b, c) { x, y, z -> Triple(x, y, z) }, block)

fun <A, B, C, D, R> withQuadruple(
    a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>, block: suspend (Quadruple<A, B, C, D>) -> Flow<R>
): Flow<R> = withValue(combine(a, b, c, d) { w, x, y, z -> Quadruple(w, x, y, z) }, block)

fun <A, B, C, D, E, R> withQuintuple(
    a: Flow<A>, b: Flow<B>, c: Flow<C>, d: Flow<D>, e: Flow<E>, block: suspend (Quintuple<A, B, C, D, E>) -> Flow<R>
): Flow<R> = withValue(combine(a, b, c, d, e) { v, w, x, y, z -> Quintuple(v, w, x, y, z) }, block)
