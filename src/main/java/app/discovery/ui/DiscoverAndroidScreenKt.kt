/*
 * Builds the discovery screen from view model flows plus an external cache-refresh timestamp, all
 * collected as Compose state. A change in that timestamp reloads sections, feed and terms. A
 * change in the continue-watching data resets the cache. The screen draws a dynamic screen whose
 * loading content may show the active profile, then a box that fades in a terms modal.
 */
package app.discovery.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import app.scheduling.TermsAndConditionsModel
import app.ui.composable.showBasicModal
import app.ui.modal.modalButtonsOf
import app.ui.text.buildDelimitedText
import sollevik.DynamicAndroidScreen
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

@Composable
fun DiscoverAndroidScreen(
    viewModel: DiscoveryViewModel = koinViewModel(),
    cacheRefreshedTimestampFlow: StateFlow<Long>,
    showProfiles: Boolean,
) {
    val pageDataState = viewModel.state.collectAsState()
    val cacheRefreshedTimestampState = cacheRefreshedTimestampFlow.collectAsState()
    val loadingState = viewModel.loading.collectAsState()
    val refreshingState = viewModel.refreshing.collectAsState()
    val accountState = viewModel.accountState.collectAsState()
    // Until the terms flow emits, the modal reads from a default-constructed
    // TermsAndConditionsModel.
    val termsState = viewModel.observeTerms().collectAsState(TermsAndConditionsModel())

    // Keyed on the timestamp value, so the effect restarts whenever a new refresh time arrives.
    LaunchedEffect(cacheRefreshedTimestampState.value) {
        val timestamp = cacheRefreshedTimestampState.value
        // Timestamps of 0 or below skip the reload, so an initial value of 0 triggers no loading.
        if (timestamp <= 0) return@LaunchedEffect
        // The three loads are called in this order on each new positive timestamp.
        viewModel.run {
            loadDiscoverySections()
            loadDiscoveryFeed()
            requestTermsIfNeeded()
        }
    }

    // Runs once on first composition and again each time continueWatching changes by equality.
    LaunchedEffect(pageDataState.value.continueWatching) {
        viewModel.resetCache()
    }

    DynamicAndroidScreen(
        isTransparent = true,
        viewModel = viewModel,
        content = {
            val profile =
                if (showProfiles) {
                    // Null when the account isn't loaded or no profile id equals the active one's. A
                    // null profile makes the loading state show only a spinner.
                    val profileList = accountState.value
                    profileList?.viewerProfiles?.firstOrNull {
                        it.id == viewModel.getActiveProfileId()
                    }
                } else {
                    // With profiles disabled the loading content always gets a null profile, so it
                    // shows only the spinner.
                    null
                }
            DiscoverLoadingState(
                profile = profile,
                defaultImageUrl = viewModel.avatarUrl,
            )
        },
    )
    Box(modifier = Modifier.fillMaxSize()) {
        // The modal shows only while loading, refreshing and showProfiles are all true; it fades
        // in and out as any of them changes.
        AnimatedVisibility(
            visible = loadingState.value && refreshingState.value && showProfiles,
            modifier = Modifier.align(Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            val layoutConfig = termsState.value
            // The description passes the terms markdown to buildDelimitedText with "**" as
            // delimiter and a bold style, and the single button pairs actionText with acceptTerms.
            showBasicModal(
                title = layoutConfig.title,
                description = buildDelimitedText(
                    layoutConfig.toMarkdown(),
                    delimiter = "**",
                    SpanStyle(fontWeight = FontWeight.Bold),
                ),
                buttons = modalButtonsOf(layoutConfig.actionText to viewModel::acceptTerms),
            )
        }
    }
}
