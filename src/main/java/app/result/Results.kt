package app.result

import app.graphql4.AssetFlowCollector
import app.graphql4.getOrDefault as valueOrDefault
import app.graphql4.onError as onErrorValue

/** The value of a success, else [default]. */
fun <T> AssetFlowCollector<T>.getOrDefault(default: T): T = valueOrDefault(default)

/** Runs [action] on the error of a failure; returns this result. */
inline fun <T> AssetFlowCollector<T>.onError(action: (Throwable) -> Unit): AssetFlowCollector<T> = onErrorValue(action)

/** Runs [action] on the error of a failure; returns this result. */
inline fun <T> AssetFlowCollector<T>.onFailure(action: (Throwable) -> Unit): AssetFlowCollector<T> = onErrorValue(action)
