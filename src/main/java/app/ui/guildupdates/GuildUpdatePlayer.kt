/*
 * Shows one guild update in a full-screen video player, found by id in the view model's screen
 * data, and shows a loading indicator until that update is present. On entering composition it
 * tells the view model that the player is open. Back presses are passed on to navBack.
 */
package app.ui.guildupdates

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.composable.LoadingIndicator
import app.guild.ui.GuildLandingViewModel
import app.videoplayer.model.toVideoModel
import app.videoplayer.ui.BasicVideoPlayer
import org.koin.androidx.compose.koinViewModel

@Composable
fun GuildUpdatePlayer(
    id: String,
    navBack: () -> Unit,
    viewModel: GuildLandingViewModel = koinViewModel(),
) {
    val updates by viewModel.screenData.collectAsState()

    // Keyed on Unit, so this runs once each time the composable enters composition and does not
    // run again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.setPlayerOpen(true)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // If no update matches id, for example while the data is still loading, the indicator is
        // shown. Once screenData contains the update, recomposition replaces the indicator with
        // the player.
        updates.guildUpdates.firstOrNull { it.id == id }?.let { item ->
            BasicVideoPlayer(videoModel = item.toVideoModel(), onBackPressed = navBack)
        } ?: LoadingIndicator()
    }
}
