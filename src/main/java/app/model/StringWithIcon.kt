/*
 * Optional icon and text pair, serialized under a fixed explicit name.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.common.model.data.StringWithIcon")
data class StringWithIcon(val icon: String? = null, val text: String? = null)
