/*
 * Serializable collection content with a required id and concrete type and an optional title.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("HydraRail")
public data class HydraRail(
    val id: String,
    val title: String? = null,
    val concreteType: String,
) : CollectionContent
