/*
 * Describes one completed guild order as a serializable analytics event, with plan and UTM
 * attribution held as plain strings and written under the snake_case names given by @SerialName.
 * The secondary constructor turns a PlanType and a UtmParams into those strings and passes them to
 * the primary constructor. The reported type is a fixed tracking name held in a private field.
 * Equality, hashing and toString are written by hand over all twelve constructor properties, so a
 * new property must be added to all three.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import utm.UtmParams
import plan.PlanType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderId and utmContent are the only nullable properties, and email has a default, so a caller
 * may leave it out.
 */
@Serializable
class GuildOrderCompletedEvent(
    val currency: String,
    val email: String = "[REDACTED]",
    val isGuildMember: Boolean,

    @SerialName("order_id")
    val orderId: String?,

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
     * type returns this fixed text, so every instance reports the same name whatever its
     * arguments.
     */
    private val analyticsModelTrackingName: String = "Guild Order Completed"

    /**
     * value gets the same number as revenue, so an order of 49.99 gives revenue = 49.99 and value
     * = 49.99. email is not passed and keeps its default, and planType is stored as
     * PlanType.value.
     */
    constructor(
        currency: String,
        isGuildMember: Boolean,
        orderId: String?,
        planType: PlanType,
        revenue: Double,
        utmParams: UtmParams
    ) : this(
        currency = currency,
        isGuildMember = isGuildMember,
        orderId = orderId,
        planType = planType.value,
        revenue = revenue,
        utmCampaign = utmParams.campaign,
        utmContent = utmParams.content,
        utmMedium = utmParams.medium,
        utmSource = utmParams.source,
        utmTerm = utmParams.term,
        value = revenue
    )

    override val type: String
        get() = analyticsModelTrackingName

    /**
     * Doubles are compared with compareTo rather than ==, so two NaN revenues count as equal while
     * 0.0 and -0.0 do not. This matches Double.hashCode below, so equal events also get equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuildOrderCompletedEvent) return false

        if (currency != other.currency) return false
        if (email != other.email) return false
        if (isGuildMember != other.isGuildMember) return false
        if (orderId != other.orderId) return false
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
     * Fields are folded in the same order as in equals, using multiplier 31. A null orderId or
     * utmContent adds 0 before the next multiply.
     */
    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + isGuildMember.hashCode()
        result = 31 * result + (orderId?.hashCode() ?: 0)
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
     * email is printed exactly as stored, including its default, and null fields appear as the
     * text null.
     */
    override fun toString(): String {
        return "GuildOrderCompletedEvent(" +
            "currency=$currency, " +
            "email=$email, " +
            "isGuildMember=$isGuildMember, " +
            "orderId=$orderId, " +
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
