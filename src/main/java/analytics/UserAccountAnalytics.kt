package analytics

/** Reports the loading of the viewer's account at start: begun, then done for each summary loaded. */
interface UserAccountAnalytics {
    fun onLoadStarted()

    fun onLoadCompleted()
}
