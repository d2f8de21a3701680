/*
 * Serializable key-value pair from remote config; either field may be absent and then defaults to
 * null.
 */
package remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.networking.capability.remoteconfig.model.Config")
data class Config(val key: String? = null, val value: String? = null)
