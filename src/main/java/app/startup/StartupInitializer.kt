package app.startup

import android.content.Context
import app.account.SessionController
import app.asset.AssetConfigUseCase
import app.auth4.AuthStateManager
import app.config.RemoteConfigSource
import app.contentful2.ContentfulUseCase
import app.experiment.ExperimentUpdater
import app.fuse.Fuse
import app.recommendations.RecommendationScheduler
import app.telemetry.CoroutineExceptionHandlers
import app.util.isNetworkConnected
import di.Experiment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/**
 * Initializes the app.
 *
 * @param fuse Started before and released after the startup work
 * @param experimentUpdater Provides the attribute the [experiment] is updated with
 * @param experiment Updated with the attribute provided by [experimentUpdater]
 * @param remoteConfig Contains functionality for fetching remote config
 * @param assetConfigUseCase Synced during startup
 * @param contentfulUseCase Synced during startup
 * @param accountUseCase Provides the session state of a logged-in user
 * @param authStateManager Provides the current authentication state
 * @param recommendationScheduler Used to schedule the recommendation workers
 */
class StartupInitializer(
    private val fuse: Fuse,
    private val experimentUpdater: ExperimentUpdater,
    private val experiment: Experiment,
    private val remoteConfig: RemoteConfigSource,
    private val assetConfigUseCase: AssetConfigUseCase,
    private val contentfulUseCase: ContentfulUseCase,
    private val accountUseCase: SessionController,
    private val authStateManager: AuthStateManager,
    private val recommendationScheduler: RecommendationScheduler,
) : Initializer {

    /**
     * @param context: Used to check the network connection
     * @param delayed: Whether to wait five seconds before checking the network connection.
     */
    override fun initialize(
        context: Context,
        delayed: Boolean,
    ) {
        MainScope().launch {
            withContext(CoroutineExceptionHandlers.ioExceptionContext) {
                // Fuse initialized and guard with delay
                fuse.start()
                // The fuse is already started, so it stays started through this wait before the
                // network check.
                if (delayed) delay(5.seconds)
                // checkNetwork
                if (context.isNetworkConnected().not()) {
                    // Shutdown
                    fuse.stop()
                    // Stop comes before release on every exit path.
                    fuse.release()
                    // This leaves only the withContext block; nothing follows it, so the coroutine
                    // ends and the init logic below never runs.
                    return@withContext
                }
                // check status
                if (authStateManager.currentState().isLoggedIn()) {
                    // A logged-in user with no session state gets the same shutdown as having no
                    // network.
                    accountUseCase.getSessionState() ?: run {
                        // Shutdown
                        fuse.stop()
                        fuse.release()
                        return@withContext
                    }
                }
                // Init logic
                // experiment is updated with attribute before releasing the fuse.
                experimentUpdater.observe {
                    // The experiment is updated first so the fetch, syncs and scheduling below,
                    // and the fuse release, all run with the new attribute.
                    experiment.update(it)
                    remoteConfig.fetchRemoteConfig()
                    assetConfigUseCase.sync()
                    contentfulUseCase.sync()
                    recommendationScheduler.scheduleWorkers()
                    // Release with the updated state of the experiment
                    fuse.release()
                }
            }
        }
    }
}
