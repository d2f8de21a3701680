/*
 * Serializable screen content with nullable background, logo, title, body and badge values, plus
 * bullet point and call-to-action lists that are never null.
 */
package com.ixdetix.common.model.data

import content.Cta
import kotlinx.serialization.Serializable

@Serializable
data class TelveViaScreenData (
    val backgroundUrl: String?,
    val logoUrl: String?,
    val title: String?,
    val bodyText: String?,
    val badgeTopText: String?,
    val badgeBottom: StringWithIcon?,
    val bulletPoints: List<StringWithIcon>,
    val ctas: List<Cta>
)
