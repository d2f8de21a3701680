/*
 * Serializable pairing of a Category with a torch count, which is zero when the input omits it.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.common.model.data.GuildTorchesSelection")
public data class GuildTorchesSelection(
    val category: Category,
    val totalTorches: Int = 0,
) {
    public companion object
}
