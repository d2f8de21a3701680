/*
 * Enumerates the screens an analytics event can name. No entry has its own serial name, so each
 * constant is serialized by its declared name.
 */
package analytics.signout

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.analytics.capability.eventreporter.events.ScreenName")
public enum class ScreenName {
  AllLivestreams, Auth, AvatarSelection, BasicVideoPlayer, CTA, ContentRatings, CreateLimitedProfile,
  DeleteAccount, DeviceAuth, Discovery, EditAdminProfile, EditLimitedProfile, EpisodePlayer, GuildUpdatePlayer,
  GuildVoting, Help, Hub, IAPPaywall, LivestreamDetails, LivestreamsTab, PritaLio, Profile, ProfileSelection,
  QRCodeSidebar, StoryPlayer, TestMenu, Theater, Theatrical, Unknown, VideoPlayer;

  /** The name that the screen is reported under. */
  fun screenName(): String = name

  /**
   * Hands out the enum's serializer as a no-argument function value. Serialization uses entry
   * names, so the encoded form matches screenName(), for example "QRCodeSidebar".
   */
  internal object Provider : Function0<KSerializer<ScreenName>> {
    override operator fun invoke(): KSerializer<ScreenName> = serializer()
  }
}
