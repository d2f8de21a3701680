/*
 * Decodes a Rail subtype, selected by serial name, with a required id and optional titles.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("FederationRail")
data class FederationRail(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
) : Rail
