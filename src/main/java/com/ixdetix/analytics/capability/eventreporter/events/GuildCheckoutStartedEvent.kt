/*
 * Records the start of a guild checkout as a serializable event whose field names, several mapped
 * to snake_case, form the reported payload. The secondary constructor lets callers pass PlanType
 * and UtmParams objects, which it flattens into the plain string fields. The type property
 * supplies the event's tracking name.
 */
package com.ixdetix.analytics.capability.eventreporter.events

import plan.PlanType
import utm.UtmParams
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * guild checkout started
 * means: the guild checkout has started
 */
@Serializable
data class GuildCheckoutStartedEvent(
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
  val value: Double,
): GuildEvent() {

  /**
   * Copies revenue into value as well, so both always hold the same number: revenue 9.99 gives
   * value 9.99. Each UTM field is taken as is from utmParams, and only content may be null.
   */
  constructor(
    currency: String,
    isGuildMember: Boolean,
    planType: PlanType,
    revenue: Double,
    utmParams: UtmParams,
  ) : this(
    currency = currency,
    isGuildMember = isGuildMember,
    planType = planType.value,
    revenue = revenue,
    utmCampaign = utmParams.campaign,
    utmContent = utmParams.content,
    utmMedium = utmParams.medium,
    utmSource = utmParams.source,
    utmTerm = utmParams.term,
    value = revenue
  )

  // Declared outside the primary constructor, so equals/hashCode/toString leave it out
  private val analyticsModelTrackingName: String = "Guild Checkout Started"

  /**
   * Returns the same fixed tracking name for every instance, whatever the field values are.
   */
  override val type: String
    get() = analyticsModelTrackingName
}
