package di

/** The experiment service: started with its key, it decides which features are on, and how. */
interface Experiment {
    fun initialize(sdkKey: String)

    fun feature(key: String): Decision

    fun isEnabled(key: String): Boolean
}
