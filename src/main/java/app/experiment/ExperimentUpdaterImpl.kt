/*
 * Loads the experiment datafile for the app, first from a remote host and otherwise from a file
 * bundled in the app's assets. `updateExperimentFile` issues a GET for a path built from the
 * configured key and hands the response text to the caller's callback. If the request comes back
 * as an error result or throws, it reads a platform-specific asset file and passes that text to
 * the same callback instead.
 */
package app.experiment

import android.content.Context
import config.AppConfig
import config.AppSettings
import config.ApplicationType
import logging.LoggerFactory
import network.ApiService
import network.HttpCallConfig
import network.HttpMethod
import result.collect
import result.map
import result.onError
import java.io.BufferedReader
import java.io.InputStreamReader

class ExperimentUpdaterImpl (
    val context: Context,
    private val applicationConfig: AppConfig,
    private val http: ApiService
) : ExperimentUpdater {
    private val baseUrl = AppSettings["experimentDatafileHost"]
    /**
     * For a key of `abc`, the request path is `datafiles/abc.json`, resolved against `baseUrl`.
     */
    private val dataFilePath = "datafiles/${applicationConfig.optimizelyKey}.json"
    private val fireTvFileName = "angel_firetv_prod_experiment.json"
    private val androidFileName = "angel_android_prod_experiment.json"

    companion object {
        private val logger = LoggerFactory.getLogger("ExperimentUpdaterImpl")
    }

    /**
     * An error result and a thrown exception both lead to the same fallback, so the callback gets
     * bundled text when the remote fetch fails.
     */
    override suspend fun updateExperimentFile(onDatafile: suspend (String) -> Unit) {
        try {
            val result = http.fetch(HttpCallConfig(baseUrl, dataFilePath, method = HttpMethod.GET))
                .map { it }
            result.collect {
                    logger.info { "Updated experiment datafile" }
                    onDatafile(it)
                }
            result.onError {
                    logger.warn { "Experiment datafile request failed" }
                    logger.error { it.localizedMessage ?: "" }
                    logger.warn { "loading fallback experiment file" }
                    onDatafile(readAssetFile())
                }
        } catch (ex: Exception) {
            logger.warn { "Failed to update experiment datafile on startup" }
            logger.error { ex.localizedMessage ?: "" }
            logger.warn { "loading fallback experiment file" }
            onDatafile(readAssetFile())
        }
    }

    private fun readAssetFile(): String {
        // Fire TV has its own bundled asset file; every other type uses the Android one.
        val fileName: String = when (applicationConfig.applicationType) {
            // Google TV is listed explicitly but gets the same Android file as the `else` branch.
            ApplicationType.TvPlatform.GoogleTv.instance -> androidFileName
            ApplicationType.TvPlatform.FireTv.instance -> fireTvFileName
            else -> androidFileName
        }

        val inputStream = context.assets.open(fileName)
        val bufferedReader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
        // `use` closes the reader and the asset stream under it even if `readText` throws.
        return bufferedReader.use {
            it.readText()
        }
    }
}
