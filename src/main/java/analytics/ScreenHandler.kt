package analytics

import analytics.signout.ScreenName

/** Reports screen changes, and the project (theater) that a screen opens. */
interface ScreenHandler {
    fun resolveScreen(to: String, from: String?, screenName: ScreenName?, contentId: String?): String

    fun openScreen(theaterId: String)
}
