package livestreams

import androidx.compose.runtime.Composable
import app.navigation.NavigationUseCase
import org.koin.compose.koinInject

/**
 * The graph's Livestreams route: the details of the livestream at [position] of the list that [theaterId] loads;
 * its CTA opens the paywall (pay it forward) with the CTA's text, and leaving (the player's back) returns to the
 * screen that opened it. The graph's restart (a theater of [theaterId]) has no place on this screen.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LivestreamsTabAndroidScreen(
    position: Int,
    theaterId: String,
    onCtaClick: (String) -> Unit,
    onClickRestart: () -> Unit,
) = LivestreamDetailsAndroidScreen(
    livestreamIndex = position,
    projectSlug = theaterId,
    navToPIF = onCtaClick,
    onNavBack = koinInject<NavigationUseCase>()::navigateBack,
)
