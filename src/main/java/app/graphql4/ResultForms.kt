package app.graphql4

/** How a request may use the cache: the project bundle's name for the app's fetch policy. */
typealias RepeatMode = FetchPolicy

/** The success's value through [transform]; an error stays the error. */
inline fun <T, R> AssetFlowCollector<T>.mapSuccess(transform: (T) -> R): AssetFlowCollector<R> = map(transform)

/** Runs [action] on the error of a failed result, and hands the result on. */
inline fun <T> AssetFlowCollector<T>.onFailure(action: (Throwable) -> Unit): AssetFlowCollector<T> = onError(action)
