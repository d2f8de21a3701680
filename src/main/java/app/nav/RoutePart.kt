/*
 * Defines a closed set of named route parts whose text form is the string used as a navigation
 * argument key or route segment. Each part is a singleton data object carrying its string, and the
 * base class's toString returns that string. This lets helpers such as getRouteString and
 * buildRoute take a part wherever a String key is expected.
 */
package app.nav

/**
 * The name property holds the exact route text, and toString returns it. Two parts with the same
 * name would therefore produce the same bundle key, so each string here is listed once.
 */
sealed class RoutePart(val name: String) {
    // Final so the data objects below keep the route string as their text form
    final override fun toString() = name

    data object FromRoute : RoutePart("fromRoute")
    data object FromAuthFlow : RoutePart("fromAuthFlow")
    data object Auth : RoutePart("auth")
    data object LivestreamId : RoutePart("livestreamId")
    data object PritaLio : RoutePart("pritaLio")
    data object InitialTorchId : RoutePart("initialTorchId")
    data object Join : RoutePart("join")
    data object ProfileId : RoutePart("profileId")
    data object GuildUpdateId : RoutePart("guildUpdateId")
    data object GuildUpdatePlayer : RoutePart("guildUpdatePlayer")
    data object Livestreams : RoutePart("livestreams")
    data object Guild : RoutePart("guild")
    data object Help : RoutePart("help")
    data object Videos : RoutePart("videos")
    data object Profiles : RoutePart("profiles")
    data object Watch : RoutePart("watch")
    data object IsRetry : RoutePart("isRetry")
    data object Account : RoutePart("account")
    data object TestMenu : RoutePart("testMenu")
    data object ContentType : RoutePart("contentType")
    data object ContentRatings : RoutePart("contentRatings")
    data object DeleteAccount : RoutePart("deleteAccount")
    data object ContentRatingPreferenceId : RoutePart("contentRatingPreferenceId")
    data object SourceUrl : RoutePart("sourceUrl")
    data object PlaylistStartGuid : RoutePart("playlistStartGuid")
    data object PlayFromBeginning : RoutePart("playFromBeginning")
    data object CreateLimitedProfile : RoutePart("createLimitedProfile")
    data object EditLimitedProfile : RoutePart("editLimitedProfile")
    data object EditAdminProfile : RoutePart("editAdminProfile")
    data object AvatarSelection : RoutePart("avatarSelection")
    data object Community : RoutePart("community")
    /**
     * Unlike the camelCase argument names, this value is a dotted, host-style string, and it is
     * used verbatim wherever this part is turned into a string.
     */
    data object Domain : RoutePart("streaming.example")

    /**
     * Its text is hyphenated rather than camelCase, and that exact form is what getRouteString and
     * buildRoute receive as the key.
     */
    data object PayItForward : RoutePart("pay-it-forward")

    data object TheaterId : RoutePart("theaterId")
    data object BasicVideoPlayer : RoutePart("basicVideoPlayer")
    data object Category : RoutePart("category")
    data object LivestreamsTab : RoutePart("livestreamsTab")
    data object AllLivestreams : RoutePart("allLivestreams")
    data object Cta : RoutePart("cta")
    data object UtmMedium : RoutePart("utmMedium")

    // The arguments that the navigation graph and the home rows read.
    data object Guid : RoutePart("guid")
    data object EventType : RoutePart("eventType")
    data object Autoplay : RoutePart("autoplay")
    data object IsLive : RoutePart("isLive")
    data object Position : RoutePart("position")
    data object Email : RoutePart("email")
    data object Message : RoutePart("message")
    data object Title : RoutePart("title")
    data object Error : RoutePart("error")
    data object Source : RoutePart("source")
    data object Url : RoutePart("url")
    data object StartFromLive : RoutePart("startFromLive")
    data object ReturnRoute : RoutePart("returnRoute")
    data object CtaLabel : RoutePart("ctaLabel")
}
