package analytics

import analytics.signout.LoginType

/** Sign-in and sign-out analytics. */
interface ScreenInfo {
    /** Sign-in completed. */
    fun formatLabel(loginType: LoginType)

    /** Sign-in cancelled. */
    fun getName()

    /** Sign-out started. */
    fun getSubtitle()

    /** Sign-out completed. */
    fun getDescription()

    /** Sign-in started. */
    fun getLabel()
}
