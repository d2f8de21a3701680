package app.experiment

/** Fetches the experiment datafile and hands it on; start-up calls it through observe. */
interface ExperimentUpdater {
    suspend fun updateExperimentFile(onDatafile: suspend (String) -> Unit)

    suspend fun observe(onDatafile: suspend (String) -> Unit) = updateExperimentFile(onDatafile)
}
