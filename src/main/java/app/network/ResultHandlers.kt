package app.network

import app.graphql4.AssetFlowCollector

/** Hands the error of a failed result to [handler]; a success passes by. */
fun AssetFlowCollector<*>.collectWithHandler(handler: (Throwable) -> Unit) {
    if (this is AssetFlowCollector.ErrorResult) handler(error)
}

/** The value of a successful result, else [default]. */
@Suppress("UNCHECKED_CAST")
fun <T> AssetFlowCollector<*>.getValue(default: T): T =
    if (this is AssetFlowCollector.Success) value as T else default
