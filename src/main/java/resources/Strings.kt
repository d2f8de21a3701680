package resources

import app.resources2.StringIds

/** The placeholder episode texts under the name the watchable rows read them by. */
object Strings {
    val placeholder_episode_coming_soon_title get() = StringIds.placeholder_episode_coming_soon_title
    val placeholder_episode_watch_on get() = StringIds.placeholder_episode_watch_on
    val placeholder_episode_description get() = StringIds.placeholder_episode_description
    val placeholder_episode_description_early_access get() = StringIds.placeholder_episode_description_early_access
    val placeholder_episode_coming_soon_description get() = StringIds.placeholder_episode_coming_soon_description
}
