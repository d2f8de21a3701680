/*
 * Registers one shared RecommendationScheduler in Koin, resolving Experiment and DeviceType from
 * the container and WorkManager from the Android context.
 */
package app.recommendations

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val recommendationsModule = module {
    single {
        RecommendationScheduler(
            experiment = get(),
            deviceType = get(),
            workManager = WorkManager.getInstance(androidContext())
        )
    }
}
