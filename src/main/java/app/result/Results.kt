package app.result

import app.graphql4.AssetFlowCollector
import app.graphql4.getOrDefault as valueOrDefault
import app.graphql4.onError as onErrorValue
import app.graphql4.collectWithErrors as collectWithErrorsValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach as onEachValue

/** The value of a success, else [default]. */
fun <T> AssetFlowCollector<T>.getOrDefault(default: T): T = valueOrDefault(default)

/** Runs [action] on the error of a failure; returns this result. */
inline fun <T> AssetFlowCollector<T>.onError(action: (Throwable) -> Unit): AssetFlowCollector<T> = onErrorValue(action)

/** Runs [action] on the error of a failure; returns this result. */
inline fun <T> AssetFlowCollector<T>.onFailure(action: (Throwable) -> Unit): AssetFlowCollector<T> = onErrorValue(action)

/** Collects the flow; an error it throws goes to [onError] instead of the caller. */
suspend fun <T> Flow<T>.collectWithErrors(onError: (Throwable) -> Unit) = collectWithErrorsValue(onError)

/** Runs [action] on each value as it passes. */
fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = onEachValue(action)
