/*
 * Shows a full-screen avatar picker over a background image, fed by the view model's state flows.
 * The outer composable collects the avatar list, the current profile, the loading flag and the
 * selected and focused indices, then passes plain values and callbacks to the inner content. The
 * inner content lays out a title block and a horizontal carousel of round thumbnails at the top,
 * and a divider and footer at the bottom. Focus drives selection: when a thumbnail gains focus it
 * reports its index back to the view model and scrolls into place. On entering composition the
 * avatars are refreshed and the first thumbnail is asked to take focus.
 */
package app.profiles

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.strings.StringIds
import app.theme.Dimensions
import app.theme.ThemeColors
import app.theme.ThumbnailBorder
import app.theme.ThumbnailShape
import app.theme.ThumbnailSize
import app.theme.TypographyTokens
import app.theme.defaultStyle
import app.theme.highlightStyle
import app.theme.secondaryStyle
import app.ui.composable.CarouselLazyRow
import app.ui.composable.LoadingIndicator
import app.ui.composable.PhotonImage
import app.ui.composable.PhotonThumbnail
import app.ui.text.LocalDeviceProfile
import app.ui.text.buildHighlightedText
import app.ui.text.thenIf
import org.koin.androidx.compose.koinViewModel

@Composable
fun AvatarSelectionAndroidScreen(
    viewModel: AvatarViewModel = koinViewModel()
) {
    // Each collected flow recomposes the screen when it emits, so the view model stays the single
    // source of the list, profile and loading state.
    val avatars by viewModel.avatarList.collectAsState()
    val currentProfile by viewModel.selectedAvatar.collectAsState()
    val loading by viewModel.loading.collectAsState()

    // Keyed on Unit, so the refresh runs once each time this screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshAvatars()
    }

    Box(
        modifier = Modifier
            .background(Color.Black)
            .fillMaxSize()
    ) {
        PhotonImage(
            modifier = Modifier.fillMaxSize(),
            url = viewModel.backgroundImageUrl,
            contentScale = ContentScale.FillHeight
        )

        LoadingIndicator(progress = loading) {
            // These indices are collected inside the loading indicator's content, so only that
            // content reads them.
            val selectedIndex by viewModel.selectedIndex.collectAsState()
            val focusedIndex by viewModel.focusedIndex.collectAsState()
            AvatarSelectionScreenContent(
                title = stringResource(id = StringIds.select_avatar_title),
                subtitle = stringResource(id = StringIds.select_avatar_subtitle),
                footer = stringResource(id = StringIds.select_avatar_footer),
                fullName = currentProfile?.name?.takeIf { it.isNotBlank() }
                    ?: stringResource(StringIds.default_profile_name),
                avatars = avatars,
                selectedIndex = selectedIndex,
                focusedIndex = focusedIndex,
                onIndexSelected = { index -> viewModel.selectIndex(index) },
                onCTAClicked = viewModel.onAvatarClicked
            )
        }

    }

    // Avatar selection is enabled for exactly as long as this screen stays in composition, and it
    // is switched off again in onDispose when the screen leaves.
    DisposableEffect(Unit) {
        viewModel.setAvatarSelectionEnabled(true)
        onDispose { viewModel.setAvatarSelectionEnabled(false) }
    }
}

/**
 * Each avatar is a pair whose first value is passed to the click callback and whose second is the
 * thumbnail URL. The selected and focused indices are compared against each item's list position.
 */
@Composable
internal fun BoxScope.AvatarSelectionScreenContent(
    title: String,
    subtitle: String,
    footer: String,
    fullName: String,
    avatars: List<Pair<String, String>>,
    selectedIndex: Int,
    focusedIndex: Int,
    onIndexSelected: (Int) -> Unit = {},
    onCTAClicked: (String) -> Unit,
) {
    // This requester is attached only to the item at index 0 and is used by the effect at the end
    // to give that item its first focus.
    val currentFocusRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier.align(Alignment.TopCenter)
    ) {
        Spacer(modifier = Modifier.height(Dimensions.tinySpacing))
        Text(
            title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = defaultStyle(TypographyTokens.headlineLarge)
        )
        // Opaque theme label color, white if the hex value can't be parsed
        val subtitleColor = try {
            // For example, a label of "#33AAFF" parses to 0x33AAFF, and the OR with 0xFF000000
            // gives 0xFF33AAFF.
            Color(ThemeColors.label.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.White
        }
        Text(
            buildHighlightedText(subtitle, "**", SpanStyle(fontWeight = FontWeight.Bold)),
            modifier = Modifier
                .width(298.dp)
                .align(Alignment.CenterHorizontally),
            color = subtitleColor,
            textAlign = TextAlign.Center,
            style = secondaryStyle(TypographyTokens.bodyLarge)
        )
        Spacer(modifier = Modifier.height(77.dp))
        CarouselLazyRow(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            // Half the screen width minus a fixed offset, so the row starts near the center
            startPadding = with(LocalDensity.current) {
                // The screen width in pixels is converted to dp using the current density. For
                // example, 1920 px at density 2 is 960 dp, and half of that minus 69 dp gives 411
                // dp.
                LocalDeviceProfile.current.screenSize.width.toDp()
            } / 2 - 69.dp
        ) { calculateItemPadding, scrollToItem ->
            itemsIndexed(avatars) { index, item ->
                Column(
                    modifier = Modifier
                        .then(calculateItemPadding(index, avatars.size))
                        .thenIf(index == 0) { Modifier.focusRequester(currentFocusRequester) }
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // The modifier chain puts onFocusChanged before focusable, so it
                                // sees the focus of this item. Gaining focus updates the view
                                // model's index and then scrolls the carousel to the item.
                                onIndexSelected(index)
                                scrollToItem(index, false)
                            }
                        }
                        .focusable()
                        .clickable { onCTAClicked(item.first) }
                ) {
                    // The focused item is drawn Large and every other item Medium.
                    PhotonThumbnail(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        size = if (index == focusedIndex) ThumbnailSize.Large else ThumbnailSize.Medium,
                        url = item.second,
                        border = if (index != focusedIndex && index == selectedIndex) {
                            ThumbnailBorder.Selected
                        } else {
                            ThumbnailBorder.None
                        },
                        shape = ThumbnailShape.Circle.Filled
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(21.dp))
        Text(
            fullName,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = highlightStyle(TypographyTokens.titleMedium)
        )
    }
    Column(
        modifier = Modifier.align(Alignment.BottomCenter)
    ) {
        // The divider is a fixed 822 dp wide, 1 dp tall, in white at 30% alpha, and it separates
        // the carousel area from the footer text.
        Divider(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(822.dp)
                .height(1.dp),
            color = Color.White.copy(alpha = 0.3f)
        )
        Spacer(modifier = Modifier.height(21.dp))
        // Opaque theme label color, white if the hex value can't be parsed
        val footerColor = try {
            Color(ThemeColors.label.removePrefix("#").toLong(16) or 0xFF000000)
        } catch (e: Exception) {
            Color.White
        }
        Text(
            footer,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = footerColor,
            textAlign = TextAlign.Center,
            style = secondaryStyle(TypographyTokens.bodySmall)
        )
        Spacer(modifier = Modifier.height(36.dp))
    }
    // This runs once after the first composition, after the requester has been attached to the
    // first item's modifier. When the first item gains focus, its onFocusChanged handler reports
    // index 0 and scrolls to it.
    LaunchedEffect(Unit) {
        currentFocusRequester.requestFocus()
    }
}
