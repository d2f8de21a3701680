package elverio.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdetix.analytics.capability.eventreporter.events.profile.ElveRioType")
enum class ElveRioType {
    /**
     * Written as lowercase strings, so constant names can change freely.
     */
    @SerialName("admin")
    ADMIN,

    @SerialName("limited")
    LIMITED,
    ;

    companion object {
        /** The constants under the names the profile screens use. */
        val Limited = LIMITED
        val Admin = ADMIN
    }
}
