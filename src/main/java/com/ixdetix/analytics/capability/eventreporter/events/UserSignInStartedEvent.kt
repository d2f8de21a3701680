/*
 * Serializable sign-in-started analytics event carrying an anonymous ID and project, reported
 * under a fixed event name.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import segment.SegmentConfig

@Serializable
data class UserSignInStartedEvent(
    @SerialName("anonymous_id")
    val anonymousID: String,
    val project: String,
) : UserAccountEvent() {

    override val eventName: String
        get() = "User Sign In Started"

    /**
     * Fills both fields from a SegmentConfig, so callers need not copy them one by one.
     */
    constructor(segmentConfig: SegmentConfig) : this(
        anonymousID = segmentConfig.anonymousID,
        project = segmentConfig.project,
    )
}
