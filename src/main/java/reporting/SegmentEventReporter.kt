/*
 * Forwards analytics to a SegmentClient, built from the config's key unless one is passed in. JSON
 * text is turned into a property map before tracking or screening, and onNavigate identifies the
 * user by their UUID. Two mutable fields hold the session id, renewed on each onOpen, and the
 * project last set by openScreen; the UserContext getters read them, the client's anonymous id and
 * the config's app name.
 */
package reporting

import config.EventReporterConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import segment.SegmentClient
import java.util.UUID

/**
 * Sends the app's events to Segment under the write key of [config]. A session starts on
 * [onOpen]; [openScreen] sets the project that later events name.
 */
class SegmentEventReporter(
    private val config: EventReporterConfig,
    private val segment: SegmentClient = SegmentClient(config.segmentKey),
) : UserContext {
    /**
     * Starts as a random UUID, so getSessionId has a value even before the first onOpen.
     */
    private var sessionId = UUID.randomUUID().toString()
    /**
     * Null until openScreen runs; project() then falls back to the app name.
     */
    private var project: String? = null

    override fun track(name: String, properties: Map<String, Any?>) = segment.track(name, properties)

    override fun track(name: String, json: String) = segment.track(name, toMap(json))

    override fun reportScreen(screenName: String, segmentVars: String): String {
        segment.screen(screenName, toMap(segmentVars))
        return screenName
    }

    override fun openScreen(theaterId: String) {
        project = theaterId
    }

    override fun onOpen() {
        sessionId = UUID.randomUUID().toString()
    }

    override fun onNavigate(firstName: String, lastName: String, userUUID: String, email: String, profileId: String) =
        segment.identify(
            userUUID,
            mapOf("first_name" to firstName, "last_name" to lastName, "email" to email, "profile_id" to profileId),
        )

    override fun onClose() = segment.flush()

    override fun anonymousId(): String = segment.anonymousId

    override fun project(): String = project ?: config.appName

    override fun title(): String = config.appName

    override fun getReporterId(): String = segment.anonymousId

    override fun getSessionId(): String = sessionId

    /** A JSON object's members as properties: nested values stay JSON, primitives become values. */
    private fun toMap(json: String): Map<String, Any?> =
        Json.parseToJsonElement(json).jsonObject.mapValues { (_, value) ->
            when (value) {
                // A JSON null becomes a null property. Strings keep their text, and other
                // primitives try boolean, then long, then double: "3" stays a string, 3 becomes
                // 3L, and 3.5 becomes 3.5.
                JsonNull -> null
                is JsonPrimitive ->
                    if (value.isString) value.content
                    else value.booleanOrNull ?: value.longOrNull ?: value.doubleOrNull
                else -> value
            }
        }
}
