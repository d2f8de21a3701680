/*
 * Decides whether and which recommendation worker to enqueue on WorkManager, gated by a feature
 * flag, the device type and the Android API level. scheduleWorkers is the entry point and picks
 * one of the two schedule methods, each of which builds a one-time request that runs only with
 * network connectivity. The API level check is computed once in the companion and shared by all
 * instances.
 */
package app.recommendations

import android.os.Build
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.ixdetix.tv.recommendations.RecommendationWorkerApi25
import com.ixdetix.tv.recommendations.RecommendationWorkerFireTv
import config.DeviceType
import config.FeatureFlag
import config.TvDevice
import di.Experiment
import io.github.oshai.kotlinlogging.KotlinLogging

class RecommendationScheduler(
    private val experiment: Experiment,
    private val deviceType: DeviceType,
    private val workManager: WorkManager
) {
    fun scheduleWorkers() {
        if (!experiment.isEnabled(FeatureFlag.FEATURE_RECOMMENDATIONS.key)) return
        LOG.debug { "Scheduling workers" }
        // The TvDevice check comes first, so a TV device at API 25 or below gets the Fire TV
        // worker instead of the API 25 one: a TvDevice on API 24 gets Fire TV, another device on
        // API 22 gets API 25, and any device on API 26 only logs.
        if (deviceType is TvDevice && isApi25OrBelow) scheduleFireTvWorker()
        else if (isApi25OrBelow) scheduleApi25Worker()
        else LOG.debug { "Device incompatible with Recommendations" }
    }

    fun scheduleApi25Worker() {
        LOG.debug { "Scheduling RecommendationWorkerApi25" }
        val recommendationWorkerRequestApi25 = OneTimeWorkRequest.Builder(RecommendationWorkerApi25::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        // Plain enqueue rather than unique work, so each call adds another request.
        workManager.enqueue(recommendationWorkerRequestApi25)
    }

    fun scheduleFireTvWorker() {
        LOG.debug { "Scheduling RecommendationWorkerFireTv" }
        val recommendationWorkerRequestFireTv = OneTimeWorkRequest.Builder(RecommendationWorkerFireTv::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        workManager.enqueue(recommendationWorkerRequestFireTv)
    }

    companion object {
        private val LOG = KotlinLogging.logger("RecommendationScheduler")
        /**
         * N_MR1 is API 25, so this is true on API 25 and below.
         */
        private val isApi25OrBelow = Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
    }
}
