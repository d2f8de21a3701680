/*
 * Shows one project's livestreams as rows over a background image, or a loading indicator while
 * there are no rows. The view model filters livestreams by project slug each time the cache
 * refresh timestamp changes and exposes the result as a state flow. This screen then turns that
 * list into rows whose items navigate to the chosen livestream.
 */
package livestreams

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.Livestream
import app.player.VideoContent
import app.ui.composable.LoadingIndicator
import app.ui.composable.TVCoilImage
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel
import lannoren.LannoRenScaffold

@Composable
fun LivestreamsByProjectAndroidScreen(
    projectSlug: String,
    navToLivestreamTransition: (Livestream) -> Unit,
    cacheRefreshedTimestamp: StateFlow<Long>,
    viewModel: LivestreamsViewModel = koinViewModel(),
) {
    val livestreams = viewModel.livestreams.collectAsState()
    val navToLivestream = navToLivestreamTransition
    val livestreamsViewModel = viewModel
    val localCacheRefreshedTimestamp = cacheRefreshedTimestamp.collectAsState()

    // Re-run the filter whenever the cache timestamp changes
    LaunchedEffect(localCacheRefreshedTimestamp.value) {
        // Only the timestamp is a key, so the filter also runs once on first composition, but a
        // new projectSlug by itself does not start it again.
        viewModel.filterLivestreams(projectSlug)
    }

    // Rows are rebuilt on every recomposition from the latest collected list.
    val lannoRenRows = viewModel.generateRows(
        livestreams = livestreams.value,
        onLivestreamClick = navToLivestream,
        metadataLambda = LivestreamMetadataComposables.metadataLambda,
    )

    Box(
        modifier = Modifier.background(Color.Black).fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {

        TVCoilImage(
            modifier = Modifier.fillMaxSize(),
            model = livestreamsViewModel.discoverBackground,
        )

        if (lannoRenRows.isNotEmpty()) {
            val focusController = viewModel.livestreamFilter

            LannoRenScaffold(
                rows = lannoRenRows,
                focusController = focusController,
                gridMode = false,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            // An empty row list shows this indicator, whether the filter has not finished yet or
            // has matched nothing.
            LoadingIndicator()
        }
    }
}
