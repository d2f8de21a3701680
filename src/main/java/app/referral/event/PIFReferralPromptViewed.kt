/*
 * Serializable event payload for a viewed referral prompt; cta is optional, location and project
 * are required.
 */
package app.referral.event

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.pif.PIFReferralPromptViewed")
data class PIFReferralPromptViewed(
    val cta: String? = null,
    val location: String,
    val project: String,
)
