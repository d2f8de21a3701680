/*
 * Renders one hero carousel item as a 430dp layered box followed by a thin gradient strip. The box
 * stacks, from bottom to top, a background video with a thumbnail fallback, gradient overlays, a
 * column with the logo, badges, description and call-to-action, an optional release countdown and
 * a page indicator. HeroUi calls the private helpers in a fixed order, and that order sets which
 * layer draws above which. Video looping is handled between the playback view model and the
 * carousel controller through the end-of-video callback built here.
 */
package app.ui.herocarousel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.composable.Badge
import app.ui.composable.BadgeRow
import app.ui.composable.TVCoilImage
import app.ui.composable.BadgeInfo
import countdown.banner.CountdownBanner
import app.discovery.rows.CarouselData
import app.release.ReleaseDate
import app.player.VideoScale
import app.theme.ColorTokens
import app.theme.ThemeColors
import app.theme.h7Medium
import app.theme.heroEnterTransition
import app.theme.heroExitTransition
import app.theme.hexColorWithAlpha
import app.theme.sideMargin
import app.videoplayer.ui.BackgroundVideoPlayer
import app.videoplayer.ui.VideoPlaybackViewModel

@Composable
fun HeroUi(
    data: CarouselData,
    badges: BadgeInfo?,
    bannerText: AnnotatedString?,
    logoBadges: List<Badge>?,
    showCta: Boolean,
    showTitle: Boolean,
    videoPlayerControlViewModel: VideoPlaybackViewModel,
    videoCarouselController: VideoCarouselController,
    showSideGradient: Boolean,
    showVideo: Boolean,
    indicatorCount: Int,
    indicatorIndex: Int,
    isMuted: Boolean,
    ctaSection: @Composable () -> Unit,
) {
    Column {
        // Children of this Box draw in call order, so the video is lowest, the gradients cover it
        // and the indicator is topmost; reordering the calls below changes what hides what.
        Box(modifier = Modifier.height(430.dp)) {
            // Restart playback and notify the carousel, only when the item has a video
            val onVideoEnd = remember(data, videoPlayerControlViewModel, videoCarouselController) {
                {
                    if (!data.videoUrl.isNullOrEmpty()) {
                        // Rewinding happens before the controller is told, so the player is
                        // already back at position zero whatever the controller does next.
                        videoPlayerControlViewModel.seekTo(0L)
                        videoCarouselController.onVideoEnd()
                    }
                }
            }
            // Null video and thumbnail URLs are passed as empty strings, and the arguments are
            // positional, so their order must match the player's parameter list.
            BackgroundVideoPlayer(
                Modifier
                    .fillMaxSize()
                    .align(Alignment.TopCenter),
                data.videoUrl ?: "",
                false,
                isMuted,
                showVideo,
                1,
                1,
                onVideoEnd,
                3,
                VideoScale.FitWithCropping,
                data.thumbnailUrl ?: ""
            )

            // Drawn after the video and before the foreground column, so the gradients darken the
            // video behind the text but never the text itself.
            showBackgroundGradient(showSideGradient)
            showForegroundLayout(
                data, badges, bannerText, logoBadges, showCta, showTitle, ctaSection
            )
            // The countdown is composed only when the item yields a release date; otherwise
            // nothing is placed in the top corner.
            data.getReleaseDateOrNull()?.let { showCountDown(it) }
            showItemIndicator(indicatorCount, indicatorIndex)
        }
        // Placed in the outer Column, so it sits just below the 430dp box rather than overlapping
        // it.
        showForegroundLayoutGradientOverlay()
    }
}

/**
 * Parses a hex color string such as "#RRGGBB" as an opaque color, falling back to white.
 */
private fun parseHexColor(hex: String): Color =
    try {
        // Forcing the top byte to FF makes the result opaque: "#1A2B3C" parses to 0x1A2B3C and
        // becomes 0xFF1A2B3C. An eight-digit value such as "#80112233" has its own alpha replaced,
        // giving 0xFF112233.
        Color(hex.removePrefix("#").toLong(16) or 0xFF000000L)
    } catch (e: Exception) {
        // Any text that is not valid hex makes toLong throw, so the background stops fall back to
        // opaque white instead of failing the composition.
        Color.White
    }

/**
 * The vertical stops leave the top third clear, reach 20% background at 60% of the height and full
 * background from 90% down.
 */
@Composable
private fun BoxScope.showBackgroundGradient(
    showSideGradient: Boolean
) {
    // Full Vertical Gradient Overlay
    Box(
        modifier = Modifier
            .fillMaxSize()
            .align(Alignment.TopCenter)
            .background(
                brush = Brush.verticalGradient(
                    colorStops = *arrayOf(
                        0.33f to Color.Transparent,
                        0.6f to hexColorWithAlpha(ThemeColors.backgroundHex(), 0.2f),
                        0.9f to parseHexColor(ThemeColors.backgroundHex())
                    )
                )
            )
    )

    // Left-side gradient
    if (showSideGradient) {
        // This layer is solid background over the left 12%, fades to 20% by 45% and is clear from
        // 64%, so it shades the video behind the left-aligned text.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter)
                .background(
                    brush = Brush.horizontalGradient(
                        colorStops = *arrayOf(
                            0.12f to parseHexColor(ThemeColors.backgroundHex()),
                            0.45f to hexColorWithAlpha(ThemeColors.backgroundHex(), 0.2f),
                            0.64f to Color.Transparent
                        )
                    )
                )
        )
    }
}
@Composable
private fun BoxScope.showCountDown(
    releaseDate: ReleaseDate
) {
    // The offset moves the banner 30dp in from the right edge and 33dp down from the top.
    Box(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .offset(x = (-30).dp, y = 33.dp)
    ) {
        CountdownBanner(releaseDate = releaseDate)
    }
}


@Composable
private fun BoxScope.showForegroundLayout(
    carouselData: CarouselData,
    badges: BadgeInfo?,
    bannerText: AnnotatedString?,
    logoBadges: List<Badge>?,
    showCta: Boolean,
    showTitle: Boolean,
    ctaSection: @Composable () -> Unit
) {
    // Bottom-start alignment keeps the column fixed to the lower left, 40dp above the box's bottom
    // edge, with its height growing upward from its content.
    Column(
        modifier = Modifier
            .padding(start = sideMargin(), bottom = 40.dp)
            .wrapContentHeight()
            .align(Alignment.BottomStart)
    ) {
        // Logo, badges and description are held to half the width so they stay clear of the
        // video's right side.
        Column(modifier = Modifier.fillMaxWidth(0.5f)) {
            TVCoilImage(
                modifier = Modifier
                    .height(57.dp)
                    .testTag("project-logo"),
                imageUrl = carouselData.logoUrl,
                alignment = Alignment.CenterStart
            )
            Spacer(modifier = Modifier.height(18.dp))

            // The block is visible only while showTitle is false, and both transitions take
            // showCta, so they can differ when a call-to-action is shown.
            AnimatedVisibility(
                visible = !showTitle,
                enter = heroEnterTransition(showCta),
                exit = heroExitTransition(showCta)
            ) {
                Column {
                    // Badges
                    if (badges != null) {
                        BadgeRow(badges.badges, false, badges.title)
                    }

                    // Description
                    Text(
                        text = bannerText ?: AnnotatedString(""),
                        modifier = Modifier
                            .width(278.dp)
                            .padding(vertical = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = h7Medium(ColorTokens.lightGrey)
                    )

                    if (logoBadges != null) {
                        BadgeRow(logoBadges, false)
                    }
                }
            }
        }

        // Without a video and without actions, reserve the space they would take
        if (carouselData.videoUrl.isNullOrEmpty() && carouselData.actions.isEmpty()) {
            Spacer(modifier = Modifier.height(129.dp))
        }
        // The CTA slot is composed last, below the reserved spacer when there is one, so its
        // vertical position stays the same across items.
        ctaSection()
    }
}

/**
 * Foreground Layout Gradient Overlay
 */
@Composable
private fun showForegroundLayoutGradientOverlay() {
    // The strip goes from opaque background at the top to transparent at 20dp, continuing the fade
    // below the box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(20.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(parseHexColor(ThemeColors.backgroundHex()), Color.Transparent)
                )
            )
    )
}

/**
 * Carousel Indicator
 */
@Composable
private fun BoxScope.showItemIndicator(count: Int, index: Int) {
    // With zero or one item there is nothing to page through, so no indicator is drawn.
    if (count > 1) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter) // Align to bottom center
                .padding(bottom = 15.dp), // Add some padding to bottom
        ) {
            // Count and index are passed on unchanged, so the caller must keep the index within
            // the count.
            PhotonCircleIndicator(
                modifier = Modifier.align(Alignment.Center),
                count = count,
                index = index,
                color = Color.White
            )
        }
    }
}
