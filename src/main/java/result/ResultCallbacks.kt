package result

import app.graphql4.AssetFlowCollector
import app.graphql4.onError as onErrorValue

/** Runs [action] on the error of a failure; returns this result. */
inline fun <T> AssetFlowCollector<T>.onError(action: (Throwable) -> Unit): AssetFlowCollector<T> = onErrorValue(action)

/** Runs [action] on the value of a success. */
inline fun <T> AssetFlowCollector<T>.collect(action: (T) -> Unit) {
    onSuccess(action)
}
