/*
 * Serializable content for a screen: optional image URLs, texts and badge, plus required lists of
 * icon-labelled bullet points and call-to-action cards.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.common.model.data.TelveViaScreenData")
data class TelveViaScreenData(
    val backgroundUrl: String?,
    val logoUrl: String?,
    val title: String?,
    val bodyText: String?,
    val badgeTopText: String?,
    val badgeBottom: StringWithIcon?,
    val bulletPoints: List<StringWithIcon>,
    val ctas: List<CardContent>
)
