package app.ui.herocarousel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.discovery.rows.CarouselData
import app.model.Certification
import app.focus.BadgeType
import app.resources.StringProvider
import app.ui.composable.Badge
import app.ui.composable.BadgeInfo
import app.videoplayer.ui.VideoPlaybackViewModel
import countdown.banner.CountdownBanner
import kotlinx.datetime.LocalDateTime

// The calls of VideoCarousel and HeroUi, in the forms they make them.

/**
 * The hero of the carousel's [data] (its parameters in another order than HeroUi's own form of the same types): its badges and description hide while the video plays, the video plays
 * only on a TV with memory to spare, and the details' animation follows the carousel's focus.
 */
@Composable
internal fun HeroUi(
    data: CarouselData,
    badgeRowData: BadgeInfo?,
    shortDescription: AnnotatedString?,
    badges: List<Badge>?,
    viewModel: VideoPlaybackViewModel,
    controller: VideoCarouselController,
    isLowMemoryTV: Boolean,
    playVideo: Boolean,
    focused: Boolean,
    muteState: Boolean,
    numItems: Int,
    currentIndex: Int,
    showBackgroundGradient: Boolean,
    ctaSection: @Composable () -> Unit,
) = HeroUi(
    data = data,
    badges = badgeRowData,
    bannerText = shortDescription,
    logoBadges = badges,
    showCta = focused,
    showTitle = playVideo,
    videoPlayerControlViewModel = viewModel,
    videoCarouselController = controller,
    showSideGradient = showBackgroundGradient,
    showVideo = playVideo && !isLowMemoryTV,
    indicatorCount = numItems,
    indicatorIndex = currentIndex,
    isMuted = muteState,
    ctaSection = ctaSection,
)

internal fun Badge(text: String, backgroundColor: Color, textColor: Color, textStyle: TextStyle, style: BadgeType) =
    Badge(text = text, bgColor = backgroundColor, textColor = textColor, style = textStyle, type = style)

internal fun BadgeRow(items: List<Badge>, separatorIndices: List<Int>) = BadgeInfo(badges = items, title = separatorIndices)

/** The key that names the rating's label. */
internal fun Certification.code(): String = key

/** The string named [name]. */
internal fun StringProvider.getString(name: String): String = getStringByName(name)

/** At the end of an item's video the carousel moves on to the next item. */
internal fun VideoCarouselController.onVideoEnd() = next()

internal val CarouselData.thumbnailUrl: String? get() = backgroundUrl

/** The date the hero counts down to, if any. */
internal fun CarouselData.getReleaseDateOrNull(): LocalDateTime? = countdownDate

/** The item's calls to action. */
internal val CarouselData.actions get() = qrCodeCtas

@Composable
internal fun CountdownBanner(releaseDate: LocalDateTime) = CountdownBanner(date = releaseDate)

@Composable
internal fun PhotonCircleIndicator(modifier: Modifier, count: Int, index: Int, color: Color) =
    HorizontalItemIndicator(modifier = modifier, count = count, selectedIndex = index, activeColor = color)
