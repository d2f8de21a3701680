/*
 * Answers feature and experiment questions through an Optimizely client for the current user.
 * initialize has to run first: it creates the client and starts a background coroutine that copies
 * the latest locale and country into a shared attribute map. Every query pairs the user id from
 * segmentConfig with freshly built app, device and account attributes plus a locked copy of that
 * map. getDecision turns a decide result into a Decision, while isFeatureEnabled returns only the
 * flag.
 */
package di

import android.content.Context
import android.os.Build
import app.account.SessionController
import app.contentful2.RegionProvider
import app.device.DeviceProfile
import app.locale2.Controller
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import config.AppConfig
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.Logger
import logging.LoggerFactory
import segment.SegmentConfig

class OptimizelyExperimentService(
    private val context: Context,
    private val applicationConfig: AppConfig,
    private val optimizelyManager: OptimizelyManager,
    private val localeManager: Controller,
    private val segmentConfig: SegmentConfig,
    private val deviceInfo: DeviceProfile,
    private val regionProvider: RegionProvider,
    private val accountUseCase: SessionController,
) : Experiment {
    /**
     * Until initialize assigns it, any query throws UninitializedPropertyAccessException.
     */
    private lateinit var optimizelyClient: OptimizelyClient
    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default)
    /**
     * Written by the collector coroutine and read from query threads, so every access locks on the
     * map itself.
     */
    private val attributes: MutableMap<String, Any?> = mutableMapOf()

    override fun initialize(sdkKey: String) {
        optimizelyClient = optimizelyManager.initialize(context, sdkKey, true, true)

        scope.launch {
            // combine emits only once both flows have produced a value, then again on each new
            // value from either, so queries made earlier carry no locale or country.
            combine(localeManager.getEvents(), regionProvider.countryFlow()) { locale, country ->
                locale to country
            }.collect { (locale, country) ->
                synchronized(attributes) {
                    attributes["locale"] = locale
                    attributes["location_country"] = country
                }
            }
        }
    }

    override fun getDecision(key: String): Decision {
        val dv = getUserDecision().decide(key)
        // The variables are turned into JSON text and parsed again so that unwrapValue can convert
        // them into plain maps, lists and primitives.
        val variablesJson = dv.variables.toString()
        LOGGER.debug { "Parsing variables for $key: $variablesJson" }
        // A result that is not a JSON object, such as a bare array or primitive, falls back to an
        // empty map.
        val rawMap = with(ExperimentModules) {
            Json.Default.parseToJsonElement(variablesJson!!).unwrapValue()
        } as? Map<String, Any?>
            ?: emptyMap()

        val decision = Decision(dv.enabled, rawMap)
        LOGGER.debug {
            val enabledStr = if (decision.isOn()) "enabled" else "not enabled"

            val variables = if (decision.isOn() && decision.getAllVariables().isNotEmpty()) {
                "\n" + decision.getAllVariables().entries.joinToString(",\n") { (key, value) ->
                    "$key = $value"
                }
            } else ""
            "Decision for $key is $enabledStr$variables\nuserId: ${getUserId()}, attributes: ${buildDefaultAttributes() + attributesSnapshot()}"
        }
        return decision
    }

    override fun isFeatureEnabled(key: String): Boolean =
        optimizelyClient.isFeatureEnabled(key, getUserId(), buildDefaultAttributes() + attributesSnapshot())

    /**
     * Only user_uuid can be left out: listOfNotNull drops that pair when the user state or its
     * uuid is null, while the other pairs stay even when their value is null.
     */
    private fun buildDefaultAttributes(): Map<String, Any?> = listOfNotNull(
        "version" to applicationConfig.getVersionName(),
        "active-developer" to applicationConfig.getActiveDeveloperId(),
        "model" to Build.MODEL,
        "os_version" to Build.VERSION.SDK_INT,
        "device_class" to deviceInfo.getTier().getKey(),
        accountUseCase.getUserState().value?.uuid?.let { "user_uuid" to it }
    ).toMap()

    private fun getUserId(): String = segmentConfig.getUserId()

    private fun attributesSnapshot(): Map<String, Any?> = synchronized(attributes) { attributes.toMap() }

    private fun getUserDecision() =
        optimizelyClient.createUserContext(getUserId(), buildDefaultAttributes() + attributesSnapshot())!!

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger("ExperimentImpl")
    }
}
