/*
 * Declares the serializable sealed base that video events such as credits-started extend.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

@Serializable
sealed class VideoEvent : BaseEvent()
