/*
 * Stand-in for the Segment analytics service, which EventReporterConfig names by its write key and
 * which is not rebuilt here: it keeps each call that it receives, in order, and hands out the
 * device's anonymous id.
 */
package segment

import java.util.UUID

class SegmentClient(val writeKey: String) {
    data class Call(val type: String, val name: String, val properties: Map<String, Any?>)

    val received: MutableList<Call> = mutableListOf()

    val anonymousId: String = UUID.randomUUID().toString()

    fun track(name: String, properties: Map<String, Any?>) {
        received += Call("track", name, properties)
    }

    fun screen(name: String, properties: Map<String, Any?>) {
        received += Call("screen", name, properties)
    }

    fun identify(userId: String, traits: Map<String, Any?>) {
        received += Call("identify", userId, traits)
    }

    fun flush() {
        received += Call("flush", "", emptyMap())
    }
}
