package di

/** The experiment service: given its datafile, it decides which features are on, and how. */
interface Experiment {
    fun update(datafile: String)

    fun feature(key: String): Decision

    fun isEnabled(key: String): Boolean
}
