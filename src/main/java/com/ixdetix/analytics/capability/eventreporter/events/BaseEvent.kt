package com.ixdetix.analytics.capability.eventreporter.events

import reporter.EventReporter

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

@Serializable
sealed class BaseEvent {
    /**
     * Implement this without a backing field. A serialized "type" property would clash with the
     * class discriminator named "type".
     */
    abstract val type: String

    fun report(eventReporter: EventReporter) {

        // The class discriminator added by the polymorphic serializer is not sent as a property
        val properties =
            Json.encodeToJsonElement(this)
                .jsonObject - "type"

        eventReporter.reportEvent(this.type, properties)
    }
}
