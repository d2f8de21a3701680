/*
 * Checks that analytics events from several app features reach a recording Segment client under
 * the expected event names and property keys. One SegmentClient collects every call in `received`,
 * and one SegmentEventReporter wraps it. The Koin graph binds both UserContext and EventReporter
 * to that reporter, so sinks and listeners resolved from the app's modules report to the same
 * client. Each test fires events through the app's handlers, then reads back what the client got,
 * using `sent` to pick the single call with a given name.
 */
package analytics

import analytics.guild2.GuildPlanSelectedEvent
import analytics.guild2.GuildProductsViewedEvent
import analytics.signout.LoginType
import analytics.signout.ScreenName
import analytics.video.AdType
import analytics.video.SceneSelectedEvent
import analytics.video.VideoContentCompletedEvent
import analytics.video.VideoContentStartedEvent
import analytics.video.VideoPlaybackPausedEvent
import analytics.video.VideoPlaybackResumedEvent
import app.analytics.ElveRioContentRatingSetEvent
import app.model.BillingPeriod
import app.referral.ReferralEvent
import app.video.player.VideoPlayerActionsImpl
import app.videoplayer2.PlayerStateStore
import app.videoplayer2.VideoContentStore
import config.EventReporterConfig
import elverio.events.ElveRioType
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import reporting.EventReporter
import reporting.UserContext
import reporting.SegmentEventReporter
import segment.SegmentClient

class AnalyticsEventsTest {
    /**
     * Every assertion reads this client's `received` list. JUnit 4 makes a new test class instance
     * for each test method, so each test starts with an empty list.
     */
    private val segment = SegmentClient("write-key")
    /**
     * All reporter-driven classes in these tests get this one instance, so every event they send
     * lands in `segment`.
     */
    private val reporter = SegmentEventReporter(EventReporterConfig("TV", "write-key"), segment)

    /** The app's analytics modules, joined to the reporter as the app's own module binds it. */
    private val koin = koinApplication {
        modules(
            module {
                single<UserContext> { reporter }
                // EventReporter is resolved through UserContext, so both interfaces hand out the
                // same reporter object rather than two separate singletons.
                single<EventReporter> { get<UserContext>() }
            },
            videoModule, profileModule, eventsModule,
        )
    }.koin

    /**
     * `single` throws when no call or more than one call has that name, so each lookup also checks
     * that the event was sent exactly once.
     */
    private fun sent(name: String) = segment.received.single { it.name == name }.properties

    @Test
    fun videoEventsReachTheSinkWithTheirFields() {
        // The sink comes from the app's own modules, so the test covers the event mapping those
        // modules wire up.
        val sink = koin.get<EventSink>()
        sink.handle(
            VideoPlaybackPausedEvent(
                adType = AdType.MidRoll, livestream = false, pauseScreenAdId = "ad-7", position = 42,
                sessionId = "session-1", sound = 80,
            ),
        )
        sink.handle(VideoPlaybackResumedEvent(contentAssetsIds = listOf("a", "b"), livestream = true, position = 43))
        // The arguments are positional; the later assertions expect "3" as scene_id, "Opening" as
        // scene_name and "c1" as content_asset_id.
        sink.handle(SceneSelectedEvent(null, "c1", null, null, "scene selected", 12, "3", "Opening", null, "exoplayer"))
        sink.handle(
            VideoContentStartedEvent(
                LocalDateTime(2024, 5, 1, 20, 0), "c1", "en", 3000, null, "series", "Pilot", "1", 24.0, true, null,
                listOf("drama"), false, null, 0, "Show", "Studio", "1", "session-1", "Pilot", 1800, "exoplayer",
            ),
        )
        sink.handle(
            VideoContentCompletedEvent(
                LocalDateTime(2024, 5, 1, 20, 0), "c1", "en", 3000, null, "series", "Pilot", "1", 24.0, true, null,
                listOf("drama"), false, null, 1800, "Show", "Studio", "1", "session-1", "Pilot", 1800, "exoplayer",
            ),
        )
        // Full screen is switched on before onReady, so the playback-started event is expected to
        // carry full_screen as true.
        val playerState = PlayerStateStore().apply { updateState { it.copy(isFullScreen = true) } }
        // onReady sends "Video Playback Started" through the same sink; none of the handle calls
        // above sends it.
        VideoPlayerActionsImpl(playerState, VideoContentStore(), sink).onReady()

        val paused = sent("Video Playback Paused")
        assertEquals(42, paused["position"])
        assertEquals("MidRoll", paused["ad_type"])
        assertEquals("ad-7", paused["pause_screen_ad_id"])
        assertEquals("session-1", paused["session_id"])
        assertEquals(80, paused["sound"])
        val resumed = sent("Video Playback Resumed")
        assertEquals(true, resumed["livestream"])
        // List properties are expected flattened with an index suffix. The second element of
        // listOf("a", "b") appears under content_asset_ids.1.
        assertEquals("b", resumed["content_asset_ids.1"])
        val scene = sent("Scene Selected")
        assertEquals("3", scene["scene_id"])
        assertEquals("Opening", scene["scene_name"])
        assertEquals("c1", scene["content_asset_id"])
        val started = sent("Video Content Started")
        // The LocalDateTime is expected as an ISO-8601 local string with seconds and no offset.
        assertEquals("2024-05-01T20:00:00", started["airdate"])
        assertEquals("c1", started["asset_id"])
        assertEquals("session-1", started["session_id"])
        // total_length is expected to be 1800, not the 3000 passed earlier in the constructor.
        assertEquals(1800, started["total_length"])
        assertEquals("exoplayer", sent("Video Content Completed")["video_player"])
        assertEquals(true, sent("Video Playback Started")["full_screen"])
    }

    @Test
    fun authEventsCarryTheViewerAndTheOpenProject() {
        val auth = AuthEventTracker(reporter)
        // openScreen must run before the auth calls, because every auth event below is expected to
        // carry the project it set.
        AppLifecycleAnalyticsImpl(reporter).openScreen("project-1")
        auth.getLabel()
        auth.formatLabel(LoginType.qrcode)
        auth.getSubtitle()
        auth.getDescription()

        // The sign-in events add the client's anonymous id. The sign-out events below carry only
        // the project.
        assertEquals(mapOf("anonymous_id" to segment.anonymousId, "project" to "project-1"), sent("User Sign In Started"))
        assertEquals(
            mapOf("anonymous_id" to segment.anonymousId, "login_type" to "qrcode", "project" to "project-1"),
            sent("User Sign In Completed"),
        )
        assertEquals(mapOf("project" to "project-1"), sent("User Sign Out Started"))
        assertEquals(mapOf("project" to "project-1"), sent("User Sign Out Completed"))
    }

    @Test
    fun guildProfileAndReferralEventsReachTheSink() {
        // The null second argument adds no key, so the expected map below has four entries, not
        // five.
        val utm = UtmParams("spring", null, "tv", "home", "guild")
        koin.get<ResultListener>().onResult(GuildProductsViewedEvent(utm))
        koin.get<ResultListener>().onResult(GuildPlanSelectedEvent("USD", BillingPeriod.Annual, 99.0, utm))
        koin.get<ListenerBinder>().bindListener(
            ElveRioContentRatingSetEvent("anon", "user-1", "profile-2", ElveRioType.LIMITED, "kids"),
        )
        ReferralPromptHandler(reporter).onValue(ReferralEvent.ReferralPromptViewed("Share", "Theater", "project-1"))

        assertEquals(
            mapOf("utm_campaign" to "spring", "utm_medium" to "tv", "utm_source" to "home", "utm_term" to "guild"),
            sent("Guild Products Viewed"),
        )
        val plan = sent("Guild Plan Selected")
        // BillingPeriod.Annual is expected in lowercase. The price appears twice, as revenue and
        // as value.
        assertEquals("annual", plan["plan_type"])
        assertEquals(99.0, plan["revenue"])
        assertEquals(99.0, plan["value"])
        assertEquals("USD", plan["currency"])
        val profile = sent("Viewer Profile Content Rating Set")
        assertEquals("profile-2", profile["viewer_profile_id"])
        // ElveRioType.LIMITED is expected in lowercase.
        assertEquals("limited", profile["viewer_profile_type"])
        assertEquals("kids", profile["rating_group_id"])
        assertEquals(mapOf("cta" to "Share", "location" to "Theater", "project" to "project-1"), sent("PIF Referral Prompt Viewed"))
    }

    @Test
    fun aScreenChangeSendsItsScreenEvent() {
        AppLifecycleAnalyticsImpl(reporter).resolveScreen("home", "auth", ScreenName.Discovery, "c1")

        // `single` also asserts that resolving a screen sends exactly one call, of type "screen",
        // and nothing else.
        val screen = segment.received.single()
        assertEquals("screen", screen.type)
        assertEquals("Discovery", screen.name)
        // The first argument of resolveScreen is expected under "to" and the second under "from".
        assertEquals(
            mapOf("from" to "auth", "screen_name" to "Discovery", "to" to "home", "content_asset_id" to "c1"),
            screen.properties,
        )
    }

    @Test
    fun theSessionStartsOnOpenAndTheViewerIsNamedOnNavigate() {
        val session = AnalyticsAdapter(reporter)
        // The id is read before onOpen, so the later assertNotEquals shows that onOpen starts a
        // new session id.
        val before = reporter.getSessionId()
        session.onOpen()
        session.onNavigate("Ada", "Lovelace", "uuid-1", "ada@example.com", "profile-2")
        session.onClose()

        assertNotEquals(before, reporter.getSessionId())
        // Only two calls are recorded: an identify, then a flush.
        assertEquals(listOf("identify", "flush"), segment.received.map { it.type })
        // The identify call carries the uuid argument as its name and the email among its
        // properties.
        assertEquals("uuid-1", segment.received[0].name)
        assertEquals("ada@example.com", segment.received[0].properties["email"])
    }
}
