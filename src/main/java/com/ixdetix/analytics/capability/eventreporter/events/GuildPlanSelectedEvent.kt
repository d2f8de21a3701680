/*
 * Describes a guild plan choice as a serializable analytics event, with plan and UTM attribution
 * held as plain strings under snake_case serial names. It has the same shape as the
 * order-completed event but no email or orderId. The secondary constructor turns a PlanType and a
 * UtmParams into the primary constructor's arguments, and the reported type is a fixed tracking
 * name. Equality, hashing and toString are written by hand over all ten constructor properties.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import utm.UtmParams
import plan.PlanType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * utmContent is the only nullable property.
 */
@Serializable
class GuildPlanSelectedEvent(
    val currency: String,
    val isGuildMember: Boolean,

    @SerialName("plan_type")
    val planType: String,

    val revenue: Double,

    @SerialName("utm_campaign")
    val utmCampaign: String,

    @SerialName("utm_content")
    val utmContent: String?,

    @SerialName("utm_medium")
    val utmMedium: String,

    @SerialName("utm_source")
    val utmSource: String,

    @SerialName("utm_term")
    val utmTerm: String,

    val value: Double
) : GuildEvent() {

    /**
     * type returns this fixed text, so every instance reports the same name.
     */
    private val analyticsModelTrackingName: String = "Guild Plan Selected"

    /**
     * Arguments are passed by position, so they must follow the primary parameter order. Several
     * of them are Strings, so moving a primary parameter would assign the wrong values without any
     * compile error. value repeats revenue, for example 9.5 for both.
     */
    constructor(
        currency: String,
        isGuildMember: Boolean,
        planType: PlanType,
        revenue: Double,
        utmParams: UtmParams
    ) : this(
        currency,
        isGuildMember,
        planType.value,
        revenue,
        utmParams.campaign,
        utmParams.content,
        utmParams.medium,
        utmParams.source,
        utmParams.term,
        revenue
    )

    override val type: String
        get() = analyticsModelTrackingName

    /**
     * Doubles use compareTo, so NaN equals NaN but 0.0 and -0.0 differ, in line with
     * Double.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuildPlanSelectedEvent) return false

        if (currency != other.currency) return false
        if (isGuildMember != other.isGuildMember) return false
        if (planType != other.planType) return false
        if (revenue.compareTo(other.revenue) != 0) return false
        if (utmCampaign != other.utmCampaign) return false
        if (utmContent != other.utmContent) return false
        if (utmMedium != other.utmMedium) return false
        if (utmSource != other.utmSource) return false
        if (utmTerm != other.utmTerm) return false
        if (value.compareTo(other.value) != 0) return false

        return true
    }

    /**
     * A null utmContent adds 0. The fields are folded in the same order as equals, using
     * multiplier 31.
     */
    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + isGuildMember.hashCode()
        result = 31 * result + planType.hashCode()
        result = 31 * result + revenue.hashCode()
        result = 31 * result + utmCampaign.hashCode()
        result = 31 * result + (utmContent?.hashCode() ?: 0)
        result = 31 * result + utmMedium.hashCode()
        result = 31 * result + utmSource.hashCode()
        result = 31 * result + utmTerm.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    /**
     * Null utmContent appears as the text null.
     */
    override fun toString(): String {
        return "GuildPlanSelectedEvent(" +
            "currency=$currency, " +
            "isGuildMember=$isGuildMember, " +
            "planType=$planType, " +
            "revenue=$revenue, " +
            "utmCampaign=$utmCampaign, " +
            "utmContent=$utmContent, " +
            "utmMedium=$utmMedium, " +
            "utmSource=$utmSource, " +
            "utmTerm=$utmTerm, " +
            "value=$value" +
            ")"
    }
}
