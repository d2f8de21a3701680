package di

/** The experiment service: given its datafile, it decides which features are on, and how. */
interface Experiment {
    /** Starts the service on the [datafile] that the experiment updater fetched. */
    fun update(datafile: String): Unit = initialize(datafile)

    fun feature(key: String): Decision = getDecision(key)

    fun isEnabled(key: String): Boolean = isFeatureEnabled(key)

    fun initialize(sdkKey: String): Unit = update(sdkKey)

    fun getDecision(key: String): Decision = feature(key)

    fun isFeatureEnabled(key: String): Boolean = isEnabled(key)
}
