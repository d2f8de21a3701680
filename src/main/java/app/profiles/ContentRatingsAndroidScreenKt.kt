/*
 * Shows a row of content rating choices and reports the choice back to ProfileSelectionViewModel.
 * ContentRatingsAndroidScreen collects the view model's loading flag, rating list and selected
 * index, calls init once, and picks a subtitle based on where the selection sits.
 * ContentRatingsScreenContent gives each rating a RatingState from its position relative to
 * selectedIndex and draws it with ContentRatingNode. When a node gains focus, its index goes to
 * onIndexChanged, which calls selectIndex. When a node is clicked, its id goes to onCTAClicked,
 * which calls selectProfile. Each node animates its colours and connector whenever its state
 * changes.
 */
package app.profiles

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.R
import app.ui.composable.LoadingIndicator
import components.RatingIcon
import components.RemoteImage
import app.model.ContentRatingPreference
import org.koin.androidx.compose.koinViewModel
import rating.RatingState
import theme.AppTypography
import theme.MainColor
import theme.primaryText
import theme.rgba
import theme.screenTopSpacing
import theme.secondaryText
import util.highlightMarked
import util.thenIf
import util.tweenTransitionSpec

/**
 * Draws one rating: an icon with a connector line behind it, then a title and a byline. The caller
 * passes true for selected only on the first item, and that is the item that gets no connector.
 * Every animated value follows the same transition, so a state change moves the colours, width and
 * offset together.
 */
@Composable
fun ContentRatingNode(
    selected: Boolean,
    state: RatingState,
    title: String,
    byline: String,
    zOrder: Int,
    onDidReceiveFocus: () -> Unit,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // every color channel and the connector size animate between states
    val transition = updateTransition(targetState = state, label = "ContentRatingNode")

    // The transition can only animate floats here, so each channel of titleColor gets its own
    // animateFloat. All channels use the same tweenTransitionSpec(200), so they stay in step, and
    // rgba joins them back into one colour.
    val titleRed by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.titleColor.red
            }
    val titleGreen by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.titleColor.green
            }
    val titleBlue by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.titleColor.blue
            }
    val titleAlpha by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.titleColor.alpha
            }

    // The byline colour is split into channels and animated the same way as the title.
    val bylineRed by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.bylineColor.red
            }
    val bylineGreen by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.bylineColor.green
            }
    val bylineBlue by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.bylineColor.blue
            }
    val bylineAlpha by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.bylineColor.alpha
            }

    // These channels animate the connector colour that the Divider draws.
    val connectorRed by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.connectorColor.red
            }
    val connectorGreen by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.connectorColor.green
            }
    val connectorBlue by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.connectorColor.blue
            }
    val connectorAlpha by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.connectorColor.alpha
            }

    // The connector's width and horizontal offset come from the state and are applied as dp values
    // on the Divider.
    val connectorWidth by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.connectorWidth
            }
    val connectorOffset by
            transition.animateFloat(transitionSpec = tweenTransitionSpec(200), label = "") {
                it.connectorOffset
            }

    // zIndex takes zOrder, and the caller passes lastIndex - itemIndex. With four items that gives
    // 3, 2, 1, 0, so each node draws above the one after it. onFocusChanged sits before focusable,
    // so it reports this node's own focus.
    Column(
            modifier =
                    Modifier.zIndex(zOrder.toFloat())
                            .thenIf(focusRequester != null) {
                                // When no requester is given, this falls back to an empty
                                // Modifier, which adds nothing to the chain.
                                focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier
                            }
                            .onFocusChanged { if (it.isFocused) onDidReceiveFocus() }
                            .focusable()
                            .clickable(onClick = onClick),
    ) {
        // The connector and the icon are both centred in this Box, so they share a centre point,
        // and the 2 dp y offset moves them together.
        Box(modifier = Modifier.align(Alignment.CenterHorizontally).offset(y = 2.dp)) {
            // connector line, left out on the first node
            if (!selected) {
                // The Divider is declared before RatingIcon, so the icon paints on top of the
                // line.
                Divider(
                        modifier =
                                Modifier.align(Alignment.Center)
                                        .height(3.dp)
                                        .width(connectorWidth.dp)
                                        .offset(x = connectorOffset.dp),
                        color = rgba(connectorRed, connectorGreen, connectorBlue, connectorAlpha),
                )
            }
            // Only the Selected state turns on isSelected, and the icon colours come straight from
            // the current state.
            RatingIcon(
                    modifier = Modifier.align(Alignment.Center),
                    iconRes = state.iconRes,
                    isSelected = state == RatingState.Selected,
                    isAnimated = false,
                    color = state.iconColor,
                    selectedColor = state.iconSelectedColor,
            )
        }

        Spacer(Modifier.height(30.dp))

        Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 12.dp),
                color = rgba(titleRed, titleGreen, titleBlue, titleAlpha),
                textAlign = TextAlign.Center,
                style = primaryText(AppTypography.nodeTitle),
        )
        // A fixed 150 dp width makes longer bylines wrap and stay centred under the icon.
        Text(
                text = byline,
                modifier = Modifier.width(150.dp).align(Alignment.CenterHorizontally),
                color = rgba(bylineRed, bylineGreen, bylineBlue, bylineAlpha),
                textAlign = TextAlign.Center,
                style = secondaryText(AppTypography.nodeByline),
        )
    }
}

/**
 * By default the view model comes from Koin. The id arguments are only read by the LaunchedEffect
 * below, so changing them after the first composition has no effect.
 */
@Composable
fun ContentRatingsAndroidScreen(
        viewModel: ProfileSelectionViewModel = koinViewModel(),
        elveRioId: String,
        guildId: String? = null,
        onBack: () -> Unit = DoNothingAction,
) {
    // Reading the flows with collectAsState makes the screen recompose whenever loading or the
    // rating list changes.
    val loading by viewModel.loading.collectAsState()
    val ratingPrefs by viewModel.ratingPrefs.collectAsState()

    // Keyed on Unit, so init runs once each time the screen enters composition; later changes to
    // elveRioId or guildId do not run it again.
    LaunchedEffect(Unit) { viewModel.init(elveRioId, guildId) }

    // The black background shows until the remote image draws, and Crop scales that image to cover
    // the whole screen.
    Box(modifier = Modifier.background(Color.Black).fillMaxSize()) {
        RemoteImage(
                modifier = Modifier.fillMaxSize(),
                url = viewModel.backgroundImageUrl,
                contentScale = ContentScale.Crop,
        )

        // The content is passed to LoadingIndicator along with the loading flag. selectedIndex is
        // collected inside that content block.
        LoadingIndicator(isLoading = loading) {
            val selectedIndex by viewModel.selectedIndex.collectAsState()
            // The when branches are checked in order. With four ratings, index 0 gives the lowest
            // subtitle with the first name, index 3 gives the "all" subtitle, and index 1 or 2
            // gives the general subtitle with that rating's name. With a single rating, index 0
            // matches the first branch.
            val subtitle =
                    when (selectedIndex) {
                        0 ->
                                stringResource(
                                        R.string.content_ratings_subtitle_lowest,
                                        ratingPrefs[selectedIndex].displayName,
                                )
                        ratingPrefs.size - 1 -> stringResource(R.string.content_ratings_subtitle_all)
                        else ->
                                stringResource(
                                        R.string.content_ratings_subtitle,
                                        ratingPrefs[selectedIndex].displayName,
                                )
                    }
            val title = stringResource(R.string.content_ratings_title)
            val footer = stringResource(R.string.content_ratings_footer)
            // A null guildSummary gives false here, so the footer is hidden.
            val showFooter = viewModel.guildSummary?.showsFooter == true

            // Both handlers are remembered against their keys, so recomposition hands
            // ContentRatingsScreenContent the same callback objects until the view model or onBack
            // changes.
            val onIndexChanged = remember(viewModel) { RatingIndexChangedHandler(viewModel) }
            val onCTAClicked =
                    remember(viewModel, onBack) { RatingIdSelectedHandler(viewModel, onBack) }

            ContentRatingsScreenContent(
                    title = title,
                    subtitle = subtitle,
                    footer = footer,
                    showFooter = showFooter,
                    ratingPrefs = ratingPrefs,
                    selectedIndex = selectedIndex,
                    onIndexChanged = onIndexChanged,
                    onCTAClicked = onCTAClicked,
            )
        }
    }
}

/**
 * It is declared on BoxScope so its columns can align themselves to the top and bottom of the
 * caller's Box.
 */
@Composable
fun BoxScope.ContentRatingsScreenContent(
        title: String,
        subtitle: String,
        footer: String,
        showFooter: Boolean,
        ratingPrefs: List<ContentRatingPreference>,
        selectedIndex: Int,
        onIndexChanged: (Int) -> Unit = IgnoreIndexAction,
        onCTAClicked: (String) -> Unit,
) {
    // One remembered requester is attached only to the node at selectedIndex, which lets the final
    // effect move focus onto that node.
    val focusRequester = remember { FocusRequester() }

    Column(modifier = Modifier.align(Alignment.TopCenter)) {
        Spacer(Modifier.height(screenTopSpacing))

        Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 12.dp),
                textAlign = TextAlign.Center,
                style = primaryText(AppTypography.screenTitle),
        )

        // parts of the subtitle wrapped in ** are shown bold
        val highlighted = highlightMarked(subtitle, "**", SpanStyle(fontWeight = FontWeight.Bold))
        // Removing "#" and parsing base 16 turns, for example, "#3366FF" into 0x3366FF. OR-ing
        // with 0xff000000 forces full alpha, giving 0xFF3366FF. Text that isn't hex makes toLong
        // throw, and the colour falls back to white.
        val subtitleColor =
                try {
                    Color(MainColor.BrightAccent.removePrefix("#").toLong(16) or 0xff000000)
                } catch (e: Exception) {
                    Color.White
                }
        Text(
                text = highlighted,
                modifier = Modifier.width(298.dp).align(Alignment.CenterHorizontally),
                color = subtitleColor,
                textAlign = TextAlign.Center,
                style = secondaryText(AppTypography.screenSubtitle),
        )

        Spacer(Modifier.height(87.dp))

        // Row of ratings (no scroll)
        Row {
            // The state depends on position. With selectedIndex 2, items 0 and 1 are Included,
            // item 2 is Selected, and item 3 and later are Unselected.
            ratingPrefs.forEachIndexed { itemIndex, rating ->
                val state =
                        if (itemIndex == selectedIndex) RatingState.Selected
                        else if (selectedIndex > itemIndex) RatingState.Included
                        else RatingState.Unselected

                // Moving focus onto a node reports its index, so the selection follows focus.
                // Clicking sends the rating's id, not its index.
                ContentRatingNode(
                        selected = (itemIndex == 0),
                        state = state,
                        title = rating.displayName,
                        byline = rating.byline,
                        zOrder = ratingPrefs.lastIndex - itemIndex,
                        onDidReceiveFocus = { onIndexChanged(itemIndex) },
                        onClick = { onCTAClicked(rating.id) },
                        focusRequester = if (itemIndex == selectedIndex) focusRequester else null,
                )
                // The 30 dp gap goes only between nodes, not after the last one.
                if (itemIndex != ratingPrefs.size - 1) {
                    Spacer(Modifier.width(30.dp))
                }
            }
        }
    }

    // The footer is pinned to the bottom of the Box, under a faint divider, and uses the same
    // accent-or-white colour rule as the subtitle.
    if (showFooter) {
        Column(modifier = Modifier.align(Alignment.BottomCenter)) {
            Divider(
                    modifier =
                            Modifier.align(Alignment.CenterHorizontally).width(822.dp).height(1.dp),
                    color = Color.White.copy(alpha = 0.3f),
            )
            Spacer(Modifier.height(21.dp))
            val footerColor =
                    try {
                        Color(MainColor.BrightAccent.removePrefix("#").toLong(16) or 0xff000000)
                    } catch (e: Exception) {
                        Color.White
                    }
            Text(
                    text = footer,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = footerColor,
                    textAlign = TextAlign.Center,
                    style = secondaryText(AppTypography.footer),
            )
            Spacer(Modifier.height(36.dp))
        }
    }

    // moves focus to the selected rating once shown
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
