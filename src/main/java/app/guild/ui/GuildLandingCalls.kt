package app.guild.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import app.dpad.FocusController
import app.home.LannoRenUniversalNav
import app.navigation.NavIndex
import app.theme.Dimensions
import app.ui.composable.TVCoilImage
import lannoren.LannoRenScaffold
import lannoren.LannoRenScaffoldRow

// The UI calls of GuildLandingAndroidScreen, in the forms it makes them.

/** The landing's background: its screen id is the address of the data source's background image. */
@Composable
fun TVCoilImage(modifier: Modifier = Modifier, screenId: String, contentScale: ContentScale, alpha: Float) =
    TVCoilImage(modifier = modifier, url = screenId, contentScale = contentScale, alpha = alpha)

/**
 * The rows' scaffold, moved by the landing's [tracker], with the landing's header above its rows; the header starts
 * right of the side navigation (its logo where the rows' first tiles do).
 */
@Composable
fun LannoRenScaffold(
    rows: List<LannoRenScaffoldRow>,
    tracker: FocusController,
    headerContent: @Composable ColumnScope.() -> Unit,
    bottomContentPadding: Dp,
) = LannoRenScaffold(
    rows = rows,
    focusController = tracker,
    headerContent = { Column(Modifier.padding(start = Dimensions.bigTileSize)) { headerContent() } },
    bottomContentPadding = bottomContentPadding,
)

/** The universal nav on [navIndex]'s item; the landing's route is the screen that its items navigate from. */
@Composable
fun LannoRenUniversalNav(printTracker: FocusController, navIndex: NavIndex, landingRoute: String) =
    LannoRenUniversalNav(controller = printTracker, selectedNavIndex = navIndex, screenName = landingRoute)
