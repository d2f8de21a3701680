/*
 * Holds one experiment decision. Its nullable result fields describe the outcome. BaseEvent.report
 * serializes it to JSON, drops the "type" discriminator from the properties and sends the fixed
 * type string as the event name. Equality and hashing both use the six constructor fields.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import kotlinx.serialization.Serializable

@Serializable
class ExperimentDecisionEvent(
	val experimentKey: String,
	val resultKey: String?,
	val resultId: Int?,
	val resultValue: String?,
	val resultInExperiment: Boolean?,
	val resultFeatureId: String?
) : ExperimentEvent() {
    /**
     * This is the fixed event name that the type getter returns, so every instance reports under
     * the same name.
     */
    private val analyticsModelTrackingName: String = "Experiment Decision"

    /**
     * This getter has no backing field, so serialization writes no property for it.
     */
    override val type: String
        get() {
            return analyticsModelTrackingName
        }

    /**
     * Equality depends only on the six constructor fields, and two null values of the same field
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperimentDecisionEvent) return false
        if (experimentKey != other.experimentKey) return false
        if (resultKey != other.resultKey) return false
        if (resultId != other.resultId) return false
        if (resultValue != other.resultValue) return false
        if (resultInExperiment != other.resultInExperiment) return false
        if (resultFeatureId != other.resultFeatureId) return false

        return true
    }

    /**
     * Each field's hash is folded in with a multiplier of 31, and a null counts as 0, so it stays
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = experimentKey.hashCode()
        result = 31 * result + (resultKey?.hashCode() ?: 0)
        result = 31 * result + (resultId?.hashCode() ?: 0)
        result = 31 * result + (resultValue?.hashCode() ?: 0)
        result = 31 * result + (resultInExperiment?.hashCode() ?: 0)
        result = 31 * result + (resultFeatureId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExperimentDecisionEvent(experimentKey=$experimentKey, resultKey=$resultKey, resultId=$resultId, resultValue=$resultValue, resultInExperiment=$resultInExperiment, resultFeatureId=$resultFeatureId)"
    }
}
