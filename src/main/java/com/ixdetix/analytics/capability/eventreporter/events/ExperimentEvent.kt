/*
 * Sealed parent that groups experiment events under BaseEvent for polymorphic serialization.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

@Serializable
sealed class ExperimentEvent : BaseEvent()
