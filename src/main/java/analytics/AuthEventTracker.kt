/*
 * Turns sign-in and sign-out steps into analytics events. Each ScreenInfo override builds the
 * payload for one event type from the reporter's anonymous id and project, then passes it to
 * reportEvent. reportEvent picks the event name by type, encodes the matching payload as JSON with
 * kotlinx.serialization, and hands the name and JSON to UserContext.track. The caller must supply
 * the payload that matches the type; any other payloads passed in are ignored.
 */
package analytics

import analytics.signout.LoginType
import analytics.signout.UserSignInCancelled
import analytics.signout.UserSignInCompleted
import analytics.signout.UserSignInStarted
import analytics.signout.UserSignOutCancelled
import analytics.signout.UserSignOutCompleted
import analytics.signout.UserSignOutStarted
import kotlinx.serialization.json.Json
import reporting.UserContext

/**
 * eventReporter supplies both the ids placed in each payload and the track call that receives the
 * finished event.
 */
class AuthEventTracker(private val eventReporter: UserContext) : ScreenInfo {
    /**
     * Reports sign-in completed, carrying the given login type along with the anonymous id and
     * project.
     */
    override fun formatLabel(loginType: LoginType) = reportEvent(
        eventType = analytics.AuthEventType.SignInComplete,
        userSignInCompleted = UserSignInCompleted(
            anonymousID = eventReporter.anonymousId(),
            loginType = loginType,
            project = eventReporter.project()
        )
    )

    /**
     * Reports sign-in cancelled with the anonymous id and project.
     */
    override fun getName() = reportEvent(
        eventType = analytics.AuthEventType.SignInCancel,
        userSignInCancelled = UserSignInCancelled(
            anonymousID = eventReporter.anonymousId(),
            project = eventReporter.project()
        )
    )

    /**
     * Reports sign-out started; sign-out payloads built here carry only the project, with no
     * anonymous id.
     */
    override fun getSubtitle() = reportEvent(
        eventType = analytics.AuthEventType.SignOutStart,
        userSignOutStarted = UserSignOutStarted(
            project = eventReporter.project()
        )
    )

    /**
     * Reports sign-out completed with the project only.
     */
    override fun getDescription() = reportEvent(
        eventType = analytics.AuthEventType.SignOutComplete,
        userSignOutCompleted = UserSignOutCompleted(project = eventReporter.project())
    )

    /**
     * Reports sign-in started with the anonymous id and project.
     */
    override fun getLabel() = reportEvent(
        eventType = analytics.AuthEventType.SignInStart,
        userSignInStarted = UserSignInStarted(
            anonymousID = eventReporter.anonymousId(),
            project = eventReporter.project()
        )
    )

    /**
     * Only the payload that matches eventType is read. For example, SignInStart with
     * userSignInStarted left null makes requireNotNull throw IllegalArgumentException before track
     * is called, while extra non-null payloads are dropped. With no else branch, every
     * AuthEventType value needs its own branch here.
     */
    fun reportEvent(
        eventType: analytics.AuthEventType,
        userSignInCancelled: UserSignInCancelled? = null,
        userSignInCompleted: UserSignInCompleted? = null,
        userSignInStarted: UserSignInStarted? = null,
        userSignOutCancelled: UserSignOutCancelled? = null,
        userSignOutCompleted: UserSignOutCompleted? = null,
        userSignOutStarted: UserSignOutStarted? = null
    ) =
        when (eventType) {
            analytics.AuthEventType.SignInCancel -> {
                // The first argument is the event name; the second is the payload encoded as a
                // JSON string.
                eventReporter.track(
                    "User Sign In Cancelled",
                    Json.encodeToString(
                        UserSignInCancelled.serializer(), requireNotNull(userSignInCancelled)
                    )
                )
            }
            analytics.AuthEventType.SignInComplete -> {
                eventReporter.track(
                    "User Sign In Completed",
                    Json.encodeToString(
                        UserSignInCompleted.serializer(), requireNotNull(userSignInCompleted)
                    )
                )
            }
            analytics.AuthEventType.SignInStart -> {
                eventReporter.track(
                    "User Sign In Started",
                    Json.encodeToString(
                        UserSignInStarted.serializer(), requireNotNull(userSignInStarted)
                    )
                )
            }
            analytics.AuthEventType.SignOutCancel -> {
                eventReporter.track(
                    "User Sign Out Cancelled",
                    Json.encodeToString(
                        UserSignOutCancelled.serializer(), requireNotNull(userSignOutCancelled)
                    )
                )
            }
            analytics.AuthEventType.SignOutComplete -> {
                eventReporter.track(
                    "User Sign Out Completed",
                    Json.encodeToString(
                        UserSignOutCompleted.serializer(), requireNotNull(userSignOutCompleted)
                    )
                )
            }
            analytics.AuthEventType.SignOutStart -> {
                eventReporter.track(
                    "User Sign Out Started",
                    Json.encodeToString(
                        UserSignOutStarted.serializer(), requireNotNull(userSignOutStarted)
                    )
                )
            }
        }
}
