/*
 * Renders the livestreams tab of a TV interface. A full-width background image sits at the bottom,
 * with a loading indicator, an empty-state profile view or a scaffold of livestream rows over it,
 * and the universal navigation bar drawn last. Rows, current user and an outside cache-refresh
 * timestamp are collected as Compose state. Each timestamp change restarts the view model's
 * livestream observation. Navigation events from the view model are passed on to the caller's
 * callback.
 */
package livestreams

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.LannoRenUniversalNav
import app.model.Livestream
import app.model.User
import app.navigation.NavIndex
import app.nav.NavItems
import com.ixdetix.tv.R
import app.theme.ThumbnailSize
import app.theme.TypographyTokens
import app.theme.toTextStyle
import app.ui.composable.LoadingIndicator
import app.ui.composable.LoadingIndicatorSize
import app.ui.composable.PhotonThumbnail
import app.ui.composable.TVCoilImage
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel
import lannoren.LannoRenScaffold

@Composable
fun LivestreamsTabAndroidScreen(
    navToLivestreamTransition: (Livestream) -> Unit,
    cacheRefreshedTimestamp: StateFlow<Long>,
    viewModel: LivestreamsViewModel2 = koinViewModel()
) {
    val livestreams by viewModel.rows.collectAsState()
    val currentUser by viewModel.currentUser.collectAsState()
    val timestamp by cacheRefreshedTimestamp.collectAsState()

    // Runs again each time the cache refresh timestamp changes.
    LaunchedEffect(timestamp) {
        // The job returned by observeLivestreams is cancelled in finally, which runs when this
        // effect is cancelled because the timestamp changed or the screen left composition. This
        // stops an old observation from running alongside the one started after a refresh.
        val collector = viewModel.observeLivestreams()
        try { awaitCancellation() } finally { collector.cancel() }
    }

    // Keyed on Unit, so collection starts once and lasts for as long as the screen stays composed.
    LaunchedEffect(Unit) {
        viewModel.eventsFlow.collect { livestream ->
            navToLivestreamTransition(livestream)
        }
    }

    Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        TVCoilImage(
            modifier = Modifier.fillMaxWidth(),
            url = viewModel.backgroundImageUrl,
            contentScale = ContentScale.FillWidth,
            alpha = 1f
        )
        // Null means the rows have not arrived yet. The when branches compare with equals, so any
        // empty list, whatever its type, matches the emptyList branch.
        when (val livestreamsValue = livestreams) {
            null ->
                LoadingIndicator(size = LoadingIndicatorSize.SmallWithText)
            emptyList<Livestream>() ->
                EmptyLivestreamsTabContent(
                    currentUser,
                    viewModel.viewerUuid,
                    viewModel.avatarUrl
                )
            else ->
                LannoRenScaffold(
                    items = livestreamsValue,
                    focusController = viewModel.focusController,
                    showHeaders = false,
                    modifier = Modifier.fillMaxSize()
                )
        }

        // Both the null (loading) and empty cases give hasContent = false.
        LannoRenUniversalNav(
            hasContent = !livestreams.isNullOrEmpty(),
            focusController = viewModel.focusController,
            item = NavItems.Livestreams.route,
            currentTabIndex = NavIndex.LIVESTREAMS
        )
    }
}

@Composable
fun EmptyLivestreamsTabContent(currentUser: User?, viewerUuid: String, avatarUrl: String) {
    val firstFocusRequester = remember { FocusRequester() }
    Column(modifier = Modifier.fillMaxSize()) {
        // Shows the avatar and label only when the current user has a profile whose uuid equals
        // viewerUuid. With no user or no match, the column stays empty.
        val profile = currentUser?.viewerProfiles?.firstOrNull { it.uuid == viewerUuid }
        if (profile != null) {
            PhotonThumbnail(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(firstFocusRequester)
                    .focusable(),
                url = profile.avatarUrl ?: avatarUrl,
                size = ThumbnailSize.Avatar.Large
            )
            Text(
                stringResource(R.string.no_livestreams_profile_label),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TypographyTokens.titleSmall.toTextStyle()
            )
        }
    }

    // Runs after composition, once the focusRequester modifier on the thumbnail is in place, so
    // the avatar takes focus when the empty state appears.
    LaunchedEffect(Unit) { firstFocusRequester.requestFocus() }
}
