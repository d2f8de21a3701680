package livestreams

import androidx.compose.runtime.Composable

/**
 * The graph's Livestreams route: the details of the livestream at [position] of the list that [theaterId] loads;
 * its CTA opens the paywall (pay it forward) with the CTA's text, and leaving restarts the route.
 */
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
    onNavBack = onClickRestart,
)
