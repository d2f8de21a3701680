/*
 * Serializable remote config payload that holds an optional list of Config entries, which is null
 * when missing.
 */
package remoteconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.networking.capability.remoteconfig.model.RemoteConfigDto")
data class RemoteConfigDto(val config: List<Config>? = null)
