/*
 * Renders a horizontally scrolling row of watch-later thumbnails under the rail's title, one cell
 * per Watchable. The same watchables list drives the item count, the drawn cell and the click
 * handler, so an index always refers to the same entry in all three. A click forwards that entry's
 * guid to the action callback supplied by the caller.
 */
package guild.landing.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.Category
import app.model.FederationRail
import app.model.Watchable
import app.ui.composable.PhotonThumbnail
import app.resources2.StringIds
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import lannoren.LannoRenScrollableRow
import app.theme.ShadowParams
import app.theme.ThumbnailAccessoryText
import theme.rowHeight
import app.theme.instance

class WatchLaterRow(data: FederationRail, private val watchables: List<Watchable>, private val action: (String) -> Unit) : LannoRenScaffoldRow.SubtitledScaffoldRow(title = data.title, height = rowHeight) {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        val items = watchables.size
        // When the clicked watchable's guid is null, the lambda does nothing and action is never
        // called.
        val onClick: (Int) -> Unit = { i -> watchables[i].guid?.let(action) }
        LannoRenScrollableRow(
            items = items,
            rowState = rowState,
            onClick = onClick,
        ) { index, isFocussed ->
            val selection = if (isFocussed) ShadowParams.NoShadowParams.instance else ShadowParams.DefaultShadowParams.instance
            val watchable = watchables[index]
            // A missing poster is passed to the thumbnail as an empty image URL.
            val image = watchable.poster ?: ""
            val title = watchable.title
            // The category picks the label shown with the title, and any category other than these
            // four falls back to StringIds.empty.
            val stringId = when (watchable.category) {
                Category.Films -> StringIds.guild_watch_later_films
                Category.Torches -> StringIds.guild_watch_later_torches
                Category.KidsFilms -> StringIds.guild_watch_later_kids_films
                Category.KidsTorches -> StringIds.guild_watch_later_kids_torches
                else -> StringIds.empty
            }
            val projectTitle = stringResource(stringId)
            PhotonThumbnail(
                shadowParams = selection,
                imageUrl = image,
                accessoryText = ThumbnailAccessoryText(
                    projectTitle = projectTitle,
                    watchableTitle = title
                )
            )
        }
    }
}
