package com.ixdetix.tv.ui.nav

import analytics.signout.ScreenName
import com.ixdetix.common.model.data.ContentType
import com.ixdetix.common.model.data.QRCodeCTA
import com.ixdetix.common.model.data.TorchCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every subclass serializes the screen name under the key "segmentScreenName", so renaming the
 * Kotlin property does not change the encoded form.
 */
@Serializable
sealed class AppRoutes(
    @SerialName("segmentScreenName") val screenName: ScreenName,
) {
    /**
     * This is a getter without a backing field, so it is never serialized and always follows
     * screenName.
     */
    val screenNameText: String
        get() = screenName.value

    /**
     * Lets callers read the theater slug from any route that carries one without matching on each
     * route type.
     */
    interface TheaterSlugHolder {
        val theaterSlug: String
    }

    interface PlayerRoute : TheaterSlugHolder {
        override val theaterSlug: String
        val isRetry: Boolean
        val playlistStartGuid: String
        val contentType: ContentType
        val isPlayFromBeginning: Boolean
    }
    @Serializable
    data object AuthRoute : AppRoutes(ScreenName.Auth)
    @Serializable
    data class HomeRoute(
        @SerialName("fromAuthFlow") val isFromAuthFlow: Boolean = false
    ) : AppRoutes(ScreenName.Discovery)
    @Serializable
    data object HelpRoute : AppRoutes(ScreenName.Help)
    @Serializable
    data object AccountRoute : AppRoutes(ScreenName.Profile)
    @Serializable
    data object AvatarSelectionRoute : AppRoutes(ScreenName.AvatarSelection)
    @Serializable
    data object EditAdminProfileRoute : AppRoutes(ScreenName.EditAdminProfile)
    @Serializable
    data object LivestreamsTabRoute : AppRoutes(ScreenName.LivestreamsTab)
    @Serializable
    data class AllLivestreamsRoute(override val theaterSlug: String) : AppRoutes(ScreenName.AllLivestreams), TheaterSlugHolder
    @Serializable
    data class LivestreamDetailsRoute(val id: String, override val theaterSlug: String) : AppRoutes(ScreenName.LivestreamDetails), TheaterSlugHolder
    /**
     * Here isPlayFromBeginning is a constructor parameter, so, unlike the other player routes, it
     * takes part in equality and survives copy().
     */
    @Serializable
    data class EpisodePlayerRoute(
        override val playlistStartGuid: String,
        override val contentType: ContentType,
        override val theaterSlug: String,
        override val isRetry: Boolean = false,
        @SerialName("playFromBeginning") override val isPlayFromBeginning: Boolean = false,
        val utmMedium: String = ""
    ) : AppRoutes(ScreenName.EpisodePlayer), PlayerRoute
    @Serializable
    data class VideoPlayerRoute(
        override val playlistStartGuid: String,
        override val contentType: ContentType,
        override val theaterSlug: String,
        override val isRetry: Boolean = false,
    ) : AppRoutes(ScreenName.VideoPlayer), PlayerRoute {
        // Mutable and kept out of equals/hashCode/toString
        @SerialName("playFromBeginning") override var isPlayFromBeginning: Boolean = false
    }
    @Serializable
    data class StoryPlayerRoute(
        override val playlistStartGuid: String,
        override val contentType: ContentType,
        override val theaterSlug: String,
    ) : AppRoutes(ScreenName.StoryPlayer), PlayerRoute {
        // Mutable and kept out of equals/hashCode/toString
        override var isRetry: Boolean = false
        /**
         * copy() resets these body properties to false, since they are not constructor parameters.
         * kotlinx.serialization still encodes them because they have backing fields, so a decoded
         * route keeps the values that were set.
         */
        @SerialName("playFromBeginning") override var isPlayFromBeginning: Boolean = false
    }
    @Serializable
    data class PritaLioRoute(
        val category: TorchCategory = TorchCategory.None,
        val initialTorchId: String? = null
    ) : AppRoutes(ScreenName.PritaLio)
    @Serializable
    data object DeleteAccountRoute : AppRoutes(ScreenName.DeleteAccount)
    @Serializable
    data class TheaterRoute(
        override val theaterSlug: String
    ) : AppRoutes(ScreenName.Theater), TheaterSlugHolder
    @Serializable
    data class ContentRatingsRoute(
        val elveRioId: String,
        val contentRatingPreferenceId: String? = null
    ) : AppRoutes(ScreenName.ContentRatings)
    @Serializable
    data class CTARoute(
        val qrCodeCTA: QRCodeCTA?
    ) : AppRoutes(ScreenName.CTA)
    @Serializable
    data class GuildUpdatePlayerRoute(val id: String): AppRoutes(ScreenName.GuildUpdatePlayer)
    @Serializable
    data object GuildVotingRoute: AppRoutes(ScreenName.GuildVoting)
    @Serializable
    data class IAPPaywallRoute(
        override val theaterSlug: String,
        val contentType: ContentType,
        val playlistStartGuid: String?,
        val utmMedium: String
    ) : AppRoutes(ScreenName.IAPPaywall), TheaterSlugHolder
    @Serializable
    data class HubRoute(val id: String?): AppRoutes(ScreenName.Hub)
    @Serializable
    data object TestMenuRoute : AppRoutes(ScreenName.TestMenu)
    @Serializable
    data object EditLimitedProfileQRRoute : AppRoutes(ScreenName.EditLimitedProfile)
    @Serializable
    data object CreateLimitedProfileQRRoute : AppRoutes(ScreenName.CreateLimitedProfile)

    @Serializable
    data class TheatricalRoute(val slug: String): AppRoutes(ScreenName.Theatrical)

    @Serializable
    data class BasicVideoPlayerRoute(val sourceUrl: String): AppRoutes(ScreenName.BasicVideoPlayer)


}
