package app.graphql4

/**
 * The outcome of a request: [Success] with its value, or [ErrorResult] with the error that ended
 * it. The helpers in Result.kt read it.
 */
sealed class AssetFlowCollector<out T> {
    /** Whether the request ended with an error. */
    fun hasErrors(): Boolean = this is ErrorResult

    data class Success<out T>(val value: T) : AssetFlowCollector<T>()

    data class ErrorResult<out T>(val error: Throwable) : AssetFlowCollector<T>()

    companion object {
        /** A success holding [value]. */
        fun <T> from(value: T): AssetFlowCollector<T> = Success(value)
    }
}
