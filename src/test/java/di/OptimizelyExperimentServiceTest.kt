/*
 * Builds an OptimizelyExperimentService from a manager under the SDK key "local" and fixed inputs
 * for its config, locale, analytics, device, region and session. It then checks that feature
 * answers follow the datafile: every checked feature is off after initialize and is decided by the
 * datafile once update receives one.
 */
package di

import testing.SignedOutSession
import app.contentful2.RegionProvider
import app.device.DefaultDeviceProfile
import app.locale2.Controller
import com.optimizely.ab.android.sdk.OptimizelyManager
import config.DefaultAppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import segment.SegmentConfig

@RunWith(RobolectricTestRunner::class)
class OptimizelyExperimentServiceTest {
    private val context = RuntimeEnvironment.getApplication()

    private val experiment: Experiment = OptimizelyExperimentService(
        context,
        DefaultAppConfig(),
        OptimizelyManager.builder().withSDKKey("local").build(context),
        object : Controller {
            // One-value flows give the service a constant language, and below, a constant country.
            override fun events(): Flow<String> = flowOf("en")
            override fun reset() = Unit
        },
        object : SegmentConfig() {
            override val reporterId = "device"
            override val sessionId = "session"
            override val videoTitle = "app"
        },
        DefaultDeviceProfile(),
        object : RegionProvider {
            override fun countryFlow(): Flow<String> = flowOf("US")
        },
        SignedOutSession,
    )

    @Test
    fun theDatafileDecidesTheFeatures() {
        // Started under its key, the service has no datafile yet: every feature is off
        experiment.initialize("local")
        assertEquals(false, experiment.isEnabled("feature_help"))

        // The datafile of the stand-in content server rolls every feature out to everyone
        experiment.update(javaClass.getResource("/stubs/servers/content/datafiles/local.json")!!.readText())
        // feature_help turns on once the datafile has been applied.
        assertEquals(true, experiment.isEnabled("feature_help"))
        // feature gives the same on decision, with an empty variable map.
        assertEquals(Decision(true, emptyMap()), experiment.feature("feature_help"))
        // A key that the datafile does not define is reported off, and no exception is thrown.
        assertEquals(false, experiment.isEnabled("feature_unknown"))
    }
}
