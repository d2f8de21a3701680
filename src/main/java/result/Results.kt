package result

import app.graphql4.AssetFlowCollector
import app.graphql4.map as mapValue
import app.graphql4.onError
import app.graphql4.getOrDefault as valueOrDefault
import app.graphql4.onSuccess as onSuccessValue

/** Maps the value of a success; a failure keeps its error. */
inline fun <T, R> AssetFlowCollector<T>.map(transform: (T) -> R): AssetFlowCollector<R> = mapValue(transform)

/** Runs [action] on the value of a success; returns this result. */
inline fun <T> AssetFlowCollector<T>.onSuccess(action: (T) -> Unit): AssetFlowCollector<T> = onSuccessValue(action)

/** Runs [action] on the error of a failure; returns this result. */
inline fun <T> AssetFlowCollector<T>.onFailure(action: (Throwable) -> Unit): AssetFlowCollector<T> = onError(action)

/** The value of a success, else [default]. */
fun <T> AssetFlowCollector<T>.getOrDefault(default: T): T = valueOrDefault(default)
