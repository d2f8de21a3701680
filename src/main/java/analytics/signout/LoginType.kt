/*
 * Lists the login methods an event can report. The enum is serialized by entry name, so qrcode is
 * written as "qrcode".
 */
package analytics.signout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.analytics.capability.eventreporter.events.LoginType")
public enum class LoginType {
  qrcode;

  internal object Provider : Function0<KSerializer<LoginType>> {
    override operator fun invoke(): KSerializer<LoginType> = serializer()
  }
}
