/*
 * Draws the guild landing screen as a black full-size Box that stacks three layers in order: a
 * cropped background image, the row scaffold with its header, and the universal nav bar. The
 * header and rows come from the view model's state flows, which stay empty until the collection
 * started on first composition fills them. The scaffold and the nav bar share the view model's
 * focus tracker.
 */
package app.guild.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.home.LannoRenUniversalNav
import app.navigation.NavIndex
import app.nav.Routes
import app.ui.composable.LoadingIndicator
import app.ui.composable.TVCoilImage
import org.koin.androidx.compose.koinViewModel
import lannoren.LannoRenScaffold

/**
 * Guild landing screen: background image, the row scaffold with its header,
 * and the universal nav bar. Rows are shown once the view model has produced them.
 */
@Composable
fun GuildLandingAndroidScreen(
    viewModel: GuildLandingViewModel = koinViewModel(),
) {
    // Both values recompose the screen whenever collectState writes a new header or row list.
    val details by viewModel.details.collectAsState()
    val items by viewModel.items.collectAsState()

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition;
    // refresh is called before collectState starts collecting, and collectState launches in
    // viewModelScope and returns at once.
    LaunchedEffect(Unit) {
        viewModel.refresh()
        viewModel.collectState()
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        TVCoilImage(
            modifier = Modifier.fillMaxWidth(),
            screenId = viewModel.screenId,
            contentScale = ContentScale.Crop,
            alpha = 1f,
        )
        // The loading state follows whether the row list is empty, so it also stays up when every
        // rail in the data maps to no row.
        LoadingIndicator(visible = items.isEmpty()) {
            LannoRenScaffold(
                rows = items,
                tracker = viewModel.tracker,
                headerContent = {
                    details?.let { header -> GuildLandingHeaderContent(header) }
                },
                bottomContentPadding = 81.dp,
            )
        }
        // Drawn last in the Box, so it sits above the scaffold and the image.
        LannoRenUniversalNav(
            printTracker = viewModel.tracker,
            navIndex = NavIndex.GUILD,
            landingRoute = Routes.GuildLanding.route,
        )
    }
}
