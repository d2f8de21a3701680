/*
 * Renders one scene as a TV card: a logo tile beside the scene's duration, a heart-count badge and
 * a title of up to two lines. The emote view model's latest-emote stream is collected as state.
 * Each new emote, or a new scene guid, relaunches an effect that reloads this scene's stacked
 * count into local state, and that count decides whether the badge shows. Every color comes from a
 * ThemeColors hex string parsed inline, with alpha forced to opaque and white used if parsing
 * fails. isSelected and isHighlighted together choose the background and the logo border, and
 * while highlighted the card adds a 1dp focus target that takes focus when the card is also
 * selected.
 */
package ui.scenes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

import app.ui.composable.PhotonIcon
import app.ui.composable.TVCoilImage
import app.ui.emotes.EmotesAndroidViewModel
import app.strings.PhotonResources
import app.model.Episode
import app.res2.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import theme.getHairline
import theme.hexColorWithAlpha
import theme.mediumStyle
import theme.regularStyle
import util.formatDuration

/**
 * SceneCard - A card displaying scene information
 *
 * Shows the scene logo, duration, emote count and title.
 * When selected, draws a border around the logo; when highlighted, adds a focus target.
 */
@Composable
fun SceneCard(
    sceneData: Episode,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    viewModel: EmotesAndroidViewModel = koinViewModel(),
    focusRequester: FocusRequester = FocusRequester(),
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // Latest emote; every change re-reads the stacked count below
    val latestEmote by viewModel.getLatestEmote()
        .collectAsState()

    // Stacked heart count for this scene, refreshed whenever the latest emote changes
    val stackedCount = remember { mutableStateOf(0) }

    // Runs on first composition and again each time latestEmote changes. The scene guid is read
    // when the effect starts, and a new emote or a new scene guid restarts it.
    LaunchedEffect(latestEmote, sceneData.getSceneGuid()) {
        // The fetched count replaces the previous one. Until the first fetch finishes the count
        // stays at 0, so no badge is drawn on first frames.
        stackedCount.value = viewModel.getStackedCount(sceneData.getSceneGuid())
    }

    // This outer Column has one child, the background Box, and takes no modifier of its own.
    Column {
        // Card background depends on selection and highlight state
        Box(
            modifier = Modifier
                .background(
                    if (isSelected && !isHighlighted) {
                        // Selection alone gives a faint accent tint at 15% alpha. Highlight is
                        // checked by both branches, so a card that is both selected and
                        // highlighted gets the highlight color instead.
                        hexColorWithAlpha(ThemeColors.getAccent(), 0.15f)
                    } else if (isHighlighted) {
                        try {
                            // The hex string is stripped of "#" and parsed as a Long, and OR-ing
                            // 0xFF000000 forces full alpha. For example, "#1A2B3C" becomes
                            // 0xFF1A2B3C, and an eight-digit "#801A2B3C" also becomes 0xFF1A2B3C,
                            // so any alpha in the theme value is overridden.
                            Color(ThemeColors.getHighlight().removePrefix("#").toLong(16) or 0xFF000000)
                        } catch (e: Exception) {
                            // A string that is not valid hex makes toLong throw, and the card
                            // falls back to white rather than failing to compose.
                            Color.White
                        }
                    } else {
                        // With neither flag set the card has no background, so only the padding
                        // separates it from neighbours.
                        Color.Transparent
                    }
                )
                .padding(15.dp)
        ) {
            // The caller's modifier is applied here, inside the padded background Box. Sizing or
            // padding passed by the caller shapes the content, not the tinted area.
            Column(
                modifier = modifier
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Logo on brand-colored background
                    Box(
                        modifier = Modifier
                            .width(77.dp)
                            .height(48.dp)
                            .background(
                                try {
                                    // Same opaque parse with white fallback, applied to the brand
                                    // color behind the 77x48dp logo tile.
                                    Color(ThemeColors.getBrandColor().removePrefix("#").toLong(16) or 0xFF000000)
                                } catch (e: Exception) {
                                    Color.White
                                },
                                RoundedCornerShape(6.dp)
                            )
                    ) {
                        // Scene logo, or the bundled logo when the scene has none
                        if (sceneData.getLogoUrl().isNotEmpty()) {
                            // The remote logo fills the tile and is clipped to the same 6dp
                            // corners as the background, so the crop does not spill past the
                            // rounded edge.
                            TVCoilImage(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clip(RoundedCornerShape(6.dp)),
                                imageUrl = sceneData.getLogoUrl(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // The bundled logo is drawn at half the tile width and centred,
                            // leaving the brand color visible around it.
                            Image(
                                painter = painterResource(PhotonResources.ic_angel_logo_white),
                                contentDescription = stringResource(StringIds.content_desc_angel_logo),
                                modifier = Modifier
                                    .fillMaxWidth(0.5f)
                                    .align(Alignment.Center)
                            )
                        }

                        // Double border around the logo while selected
                        if (isSelected) {
                            // The outer ring is one hairline wide in the divider color and sits on
                            // the tile's edge.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .border(
                                        getHairline(),
                                        try {
                                            Color(ThemeColors.getDivider().removePrefix("#").toLong(16) or 0xFF000000)
                                        } catch (e: Exception) {
                                            Color.White
                                        },
                                        RoundedCornerShape(6.dp)
                                    )
                            ) {
                                // Padding by one hairline puts this brand-colored ring just inside
                                // the divider ring. Its corner radius is 5dp instead of 6dp so the
                                // two curves stay parallel.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(getHairline())
                                        .border(
                                            getHairline(),
                                            try {
                                                Color(ThemeColors.getBrandColor().removePrefix("#").toLong(16) or 0xFF000000)
                                            } catch (e: Exception) {
                                                Color.White
                                            },
                                            RoundedCornerShape(5.dp)
                                        )
                                )
                            }
                        }
                    }

                    // Metadata text
                    Column(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth()
                    ) {
                        // Duration and emote count badge
                        Row(
                            modifier = Modifier
                                .height(15.dp)
                                .fillMaxWidth()
                                .padding(top = 2.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // getDurationMinutes is passed as is to formatDuration, which produces
                            // the displayed text.
                            Text(
                                text = formatDuration(sceneData.getDurationMinutes()),
                                color = try {
                                    // The subtitle color uses the same opaque hex parse and white
                                    // fallback.
                                    Color(ThemeColors.getSubtitle().removePrefix("#").toLong(16) or 0xFF000000)
                                } catch (e: Exception) {
                                    Color.White
                                },
                                style = mediumStyle(TypographyTokens.TitleSmall)
                            )

                            // Emote count badge
                            if (stackedCount.value > 0) {
                                // The number and the heart only appear for a positive count, so
                                // scenes with no stacked emotes keep just the duration on this
                                // row.
                                Row {
                                    Text(
                                        text = "${stackedCount.value}",
                                        color = try {
                                            // The count text shares the accent color with the
                                            // title below.
                                            Color(ThemeColors.getAccent().removePrefix("#").toLong(16) or 0xFF000000)
                                        } catch (e: Exception) {
                                            Color.White
                                        },
                                        style = regularStyle(TypographyTokens.CaptionMedium)
                                    )

                                    PhotonIcon(
                                        PhotonResources.photon_heart,
                                        try {
                                            // The heart icon is tinted with the theme's heart
                                            // color through the same opaque parse.
                                            Color(ThemeColors.getHeart().removePrefix("#").toLong(16) or 0xFF000000)
                                        } catch (e: Exception) {
                                            Color.White
                                        },
                                        modifier = Modifier
                                            .size(15.dp)
                                    )
                                }
                            }
                        }

                        // The title wraps to at most two lines, under the 15dp duration row.
                        Text(
                            text = sceneData.getTitle(),
                            modifier = Modifier
                                .padding(top = 2.dp)
                                .fillMaxWidth(),
                            color = try {
                                // The accent color is parsed here again rather than reused, with
                                // the same white fallback.
                                Color(ThemeColors.getAccent().removePrefix("#").toLong(16) or 0xFF000000)
                            } catch (e: Exception) {
                                Color.White
                            },
                            maxLines = 2,
                            style = regularStyle(TypographyTokens.TitleLarge)
                        )
                    }
                }

                // Tiny focus target that reports focus changes while highlighted
                if (isHighlighted) {
                    // This 1dp Spacer is the only focusable node the card adds, and it exists only
                    // while highlighted. The focusRequester is attached before focusable so
                    // requests reach it. onFocusChanged sits before focusable so it sees that
                    // node's focus state and forwards isFocused to the caller.
                    Spacer(
                        modifier = Modifier
                            .size(1.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged { focusState ->
                                onFocusChanged(focusState.isFocused)
                            }
                            .focusable(true)
                    )

                    // Request focus when selected
                    LaunchedEffect(isSelected) {
                        // The effect is keyed on isSelected. It runs when the highlight branch
                        // first composes and again when selection flips. Becoming unselected does
                        // nothing, so focus is not released here.
                        if (isSelected) {
                            // The request is made inside the same highlighted branch that attaches
                            // the requester to the Spacer.
                            focusRequester.requestFocus()
                        }
                    }
                }
            }
        }
    }
}
