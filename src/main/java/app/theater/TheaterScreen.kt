package app.theater

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.model.User
import app.ui.composable.EducationalModal
import sollevik.DynamicAndroidScreen
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * Theater screen Compose wrapper around DynamicAndroidScreen.
 */
@Composable
fun TheaterScreen(
    theaterSlug: String,
    viewModel: TheaterViewModel = koinViewModel(),
    cacheRefreshedTimestampFlow: StateFlow<Long>,
) {
    val timestamp: Long by cacheRefreshedTimestampFlow.collectAsState()
    val theaterMetadataExists: Boolean by viewModel.theaterMetadataExists.collectAsState()
    val showLoveReactionEducation: Boolean by viewModel.showLoveReactionEducation.collectAsState()
    val currentUser: User? by viewModel.getViewCounterIncrement().collectAsState()

    // Keyed on the cache refresh timestamp, so the season loads on first composition and reloads
    // each time the cache reports a refresh.
    LaunchedEffect(key1 = timestamp) {
        viewModel.loadSeason(theaterSlug)
    }

    // Badges are refetched whenever the collected user value changes, including to or from null.
    LaunchedEffect(key1 = currentUser) {
        viewModel.refreshBadges()
    }

    LaunchedEffect(key1 = Unit) { // this is a one time refresh that runs every time we re-route to Theater
        viewModel.loadLivestreams(theaterSlug)
    }

    DisposableEffect(key1 = Unit) {
        onDispose {
            // stop the views counter when the screen leaves the composition
            viewModel.stopViewsCounter()
        }
    }

    val selectedRowIndex: Int by viewModel.rowFocus.selectedRowIndex.collectAsState()
    LaunchedEffect(key1 = selectedRowIndex) {
        // reactivate the views counter while the selected row is within one row of the counter's row
        val swimlaneNumber = viewModel.getSelectedRowIndex()
        // For example, a swimlane number of 3 reactivates the counter for selected rows 2, 3 or 4.
        if (selectedRowIndex in swimlaneNumber - 1..swimlaneNumber + 1) {
            viewModel.activateViewsCounter()
        }
    }
    DynamicAndroidScreen(true, false, viewModel) {}

    // The modal shows only when metadata exists and the education flag is set. Dismissing it calls
    // loveReactionEducationComplete.
    AnimatedVisibility(
        visible = theaterMetadataExists && showLoveReactionEducation,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        EducationalModal(viewModel.buildPosterUrl()) {
            viewModel.loveReactionEducationComplete()
        }
    }
}
