package app.analytics.video

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The payload of "Love Scene". */
@Serializable
data class LoveSceneData(
    @SerialName("asset_id") val assetId: String,
    @SerialName("moment_id") val momentId: String,
    @SerialName("position") val position: Int,
    @SerialName("program") val program: String,
    @SerialName("project") val project: String,
    @SerialName("session_id") val sessionId: String,
)
