/*
 * Serializable video reference: a required source URL, with optional title and thumbnail that are
 * null when the input omits them.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.common.model.data.BasicVideo")
public data class BasicVideo(
    val title: String? = null,
    val thumbnailUrl: String? = null,
    val sourceUrl: String,
) {
    public companion object
}
