package app.graphql4

/** Reads results for the repositories. */
object ExperimentHelper {
    /** The value of a success, else [error]. */
    fun <T> dataOrDefault(result: AssetFlowCollector<T>, error: T): T = result.getOrDefault(error)
}
