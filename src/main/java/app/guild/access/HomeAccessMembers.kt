package app.guild.access

import analytics.ScreenHandler
import analytics.signout.ScreenName
import app.model.PrereleaseMetadata

/** Whether the current user may watch the episode early, by the name the episode view model reads. */
internal val PrereleaseMetadata.isCurrentUserHasEarlyAccess: Boolean get() = currentUserHasEarlyAccess

/** A screen shown at [location] from [category], by the names the episode sidebar reports it with. */
internal fun ScreenHandler.resolveScreen(location: String, category: String, name: ScreenName, label: String?): String =
    resolveScreen(to = location, from = category, screenName = name, contentId = label)
