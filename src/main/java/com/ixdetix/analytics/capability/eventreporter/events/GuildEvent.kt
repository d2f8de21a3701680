package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

/**
 * Guild sealed events
 */
@Serializable
sealed class GuildEvent: BaseEvent()
