/*
 * Renders a hero carousel entry that can switch from its still layout to video playback, along
 * with the helpers it uses. VideoCarousel reads the current item, selection, mute state and item
 * count from the controller's flows, and combines the focus flags into one effective focus. It
 * keeps a playVideo flag that a delayed coroutine turns on eight seconds after an item with a
 * video URL arrives. Losing focus, a change of item or leaving composition cancels that coroutine
 * and clears the flag. generateBadgeRowData turns the item's metadata into an ordered BadgeRow,
 * and HorizontalItemIndicator draws page dots with one highlighted dot laid over them.
 */
package app.ui.herocarousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.focus.Badge
import app.focus.BadgeStyle
import app.model.ProjectType
import app.resources.StringProvider
import app.resources2.StringIds
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.mediumStyle
import app.theme.regularStyle
import app.ui.composable.BadgeRow
import app.ui.text.LocalDeviceProfile
import app.discovery.rows.CarouselData
import app.discovery.rows.ProjectStatus
import app.videoplayer.ui.VideoPlaybackViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Draws count dots in the inactive color, then places a separate active-color dot on top rather
 * than recoloring one of the row's dots. inactiveColor defaults to activeColor at 40% alpha, and
 * dotHeight and spacing default to dotSize, so setting only dotSize gives round, evenly spaced
 * dots.
 */
@Composable
internal fun HorizontalItemIndicator(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    activeColor: Color = Color.Black,
    inactiveColor: Color = activeColor.copy(alpha = 0.4f),
    dotSize: Dp = 8.dp,
    dotHeight: Dp = dotSize,
    spacing: Dp = dotSize,
    shape: Shape = CircleShape
) {
    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With count 0 the row is empty, but the active dot below is still drawn.
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(dotSize, dotHeight)
                        .background(inactiveColor, shape)
                )
            }
        }
        // The active dot is shifted horizontally by selectedIndex steps of one dot width plus one
        // gap, measured from where the Box's center alignment places it; with the 8dp defaults,
        // selectedIndex 2 gives 32dp, rounded to whole pixels.
        Box(
            modifier = Modifier
                .offset { IntOffset(selectedIndex * (dotSize + spacing).roundToPx(), 0) }
                .size(dotSize, dotHeight)
                .background(activeColor, shape)
        )
    }
}


@Composable
internal fun VideoCarousel(
    videoCarouselController: VideoCarouselController,
    focused: Boolean,
    ctaSection: @Composable () -> Unit,
    stringResource: StringProvider,
    viewModel: VideoPlaybackViewModel = koinViewModel(),
    allowPlaybackFlow: StateFlow<Boolean>,
    disallowFocusFlow: StateFlow<Boolean>,
) {
    val isMemoryConstrained =
        LocalDeviceProfile.current.isMemoryConstrained()
    val overrides = videoCarouselController.overridesFlow.collectAsState()
    val currentIndex = videoCarouselController.selectedIndexFlow.collectAsState()
    val numItems = videoCarouselController.itemCount
    val muteState = videoCarouselController.mutedFlow.collectAsState()
    // The reveal job and the playVideo flag are remembered so they survive recomposition; timerJob
    // holds only the most recently launched reveal, so each new launch is preceded by
    // cancelAndHide to keep an older job from running untracked.
    val timerJob = remember { mutableStateOf<Job?>(null) }
    val playVideo = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val allowPlayback by allowPlaybackFlow.collectAsState()
    val disallowFocus by disallowFocusFlow.collectAsState()
    // The card counts as focused only when the caller reports focus, playback is allowed and focus
    // is not disallowed; for example, focused true with allowPlayback false gives false.
    val hasFocus = focused && allowPlayback && !disallowFocus
    // Helper: cancel pending timers/jobs and hide video flags immediately
    fun cancelAndHide() {
        // Cancel any in-flight job
        timerJob.value?.cancel()
        // Hide video immediately
        playVideo.value = false
    }
    // Start playback once the given number of seconds has passed
    fun revealAfterDelay(seconds: Int) {
        // Launched in the remembered composition scope, not in the LaunchedEffect's own scope, so
        // the job outlives the effect block that started it; this is why every path that must stop
        // the reveal cancels timerJob explicitly.
        timerJob.value = scope.launch {
            // seconds is converted to milliseconds as a Long, so revealAfterDelay(8) waits 8000
            // ms.
            delay(seconds * 1000L)
            playVideo.value = true
        }
    }

    // Effect: only react to overrides/URL; schedule playback begin after reveal delay
    LaunchedEffect(overrides.value) {
        // Keyed on the override value, so this restarts whenever the controller publishes a
        // different item, including null. The old reveal is cancelled and the player stopped
        // before a new reveal is scheduled, so the old item's video cannot appear over the new
        // one.
        cancelAndHide()
        viewModel.stopPlayback()
        val url = overrides.value?.videoUrl
        // A null or empty URL schedules nothing, and playVideo stays false from cancelAndHide.
        if (!url.isNullOrEmpty()) {
            revealAfterDelay(8)
        }
    }

    // Effect: when focus is lost, cancel pending playback and stop the player
    LaunchedEffect(hasFocus) {
        // Only the loss of focus is acted on; regaining focus runs this block with nothing to do,
        // so playback is scheduled again only when the overrides change.
        if (!hasFocus) {
            cancelAndHide()
            viewModel.stopPlayback()
        }
    }

    // When the carousel leaves composition, cancel any pending playback
    DisposableEffect(Unit) {
        // Cancels the timer and clears the flag only; the player is stopped by the two effects
        // above.
        onDispose {
            cancelAndHide()
        }
    }

    // The early return comes after all the effects, so they stay registered even while there is no
    // item to show.
    val data = overrides.value ?: return
    val shortDescription = data.description?.let {
        AnnotatedString(it)
    }
    val badgeRowData = generateBadgeRowData(stringResource, data)
    // accessoryText yields a single accent-colored text badge, and a null text becomes an empty
    // string; without accessoryText, badges is null.
    val badges = data.accessoryText?.let {
        listOf(
            Badge(
                text = it.text ?: "",
                backgroundColor = Color.Transparent,
                textColor = ThemeColors.accentHex().hexColor(),
                textStyle = TypographyTokens.titleLarge.regularStyle(),
                style = BadgeStyle.TEXT_ONLY
            )
        )
    }
    HeroUi(
        data = data,
        badgeRowData = badgeRowData,
        shortDescription = shortDescription,
        badges = badges,
        isLowMemoryTV = isMemoryConstrained,
        playVideo = playVideo.value,
        viewModel = viewModel,
        controller = videoCarouselController,
        focused = hasFocus,
        muteState = muteState.value,
        numItems = numItems,
        currentIndex = currentIndex.value,
        showBackgroundGradient = data.showSideGradient,
        ctaSection = ctaSection
    )
}

/**
 * Parses whatever follows the first '#' (the whole string if there is none) as hex and ORs in
 * 0xff000000 so the color is always opaque; for example, "#1A2B3C" becomes 0xFF1A2B3C, and
 * "#801A2B3C" also ends with alpha FF. Any parse failure yields Color.Unspecified instead of
 * throwing.
 */
private fun String.hexColor(): Color = try {
    Color(substringAfter("#").toLong(16) or 0xff000000)
} catch (e: Exception) {
    Color.Unspecified
}

/**
 * Builds the badges in a fixed order: release year, genres, project type, content rating,
 * availability. Any badge that is null is skipped.
 */
@Composable
internal fun generateBadgeRowData(
    stringResource: StringProvider,
    data: CarouselData
): BadgeRow {
    val genres = data.genres.map { genre ->
        Badge(
            text = genre,
            backgroundColor = Color.Transparent,
            textColor = ThemeColors.badgeTextHex().hexColor(),
            textStyle = TypographyTokens.captionSmall.mediumStyle(),
            style = BadgeStyle.SUBTEXT_ONLY
        )
    }

    // The string key is assembled at runtime from the rating's code.
    val contentRating = data.contentRating?.let { rating ->
        Badge(
            text = stringResource.getString("theater_header_content_rating_${rating.code()}"),
            backgroundColor = Color.Transparent,
            textColor = ThemeColors.badgeTextHex().hexColor(),
            textStyle = TypographyTokens.captionSmall.mediumStyle(),
            style = BadgeStyle.TEXT_WITH_BORDERS
        )
    }

    // Only Movie and Series produce a type badge; any other project type adds none.
    val projectTypeTag = when (data.projectType) {
        ProjectType.Movie -> Badge(
            text = stringResource.getString(StringIds.project_type_movie),
            backgroundColor = Color.Transparent,
            textColor = ThemeColors.badgeTextHex().hexColor(),
            textStyle = TypographyTokens.captionSmall.mediumStyle(),
            style = BadgeStyle.SUBTEXT_ONLY
        )

        ProjectType.Series -> Badge(
            text = stringResource.getString(StringIds.project_type_series),
            backgroundColor = Color.Transparent,
            textColor = ThemeColors.badgeTextHex().hexColor(),
            textStyle = TypographyTokens.captionSmall.mediumStyle(),
            style = BadgeStyle.SUBTEXT_ONLY
        )

        else -> null
    }

    val availabilityTag = when (data.projectType) {
        ProjectType.Movie -> {
            // A movie whose status is not one of the three listed still gets an availability
            // badge, with empty text.
            val str = when (data.movieStatus) {
                ProjectStatus.ComingSoon -> stringResource.getString(StringIds.movie_status_coming_soon)
                ProjectStatus.EarlyAccess -> stringResource.getString(StringIds.movie_status_early_access)
                ProjectStatus.InTheaters -> stringResource.getString(StringIds.movie_status_in_theaters)
                else -> ""
            }
            Badge(
                text = str,
                backgroundColor = Color.Transparent,
                textColor = ThemeColors.badgeTextHex().hexColor(),
                textStyle = TypographyTokens.captionSmall.mediumStyle(),
                style = BadgeStyle.SUBTEXT_ONLY
            )
        }

        ProjectType.Series -> {
            // The singular string is chosen only when seasonCount equals 1, so 0 uses the plural;
            // seasonCount is also passed as the format argument.
            val str = stringResource.getString(
                if (data.seasonCount == 1) {
                    StringIds.theater_header_seasons
                } else {
                    StringIds.theater_header_seasons_plural
                }, data.seasonCount
            )
            Badge(
                text = str,
                backgroundColor = Color.Transparent,
                textColor = ThemeColors.badgeTextHex().hexColor(),
                textStyle = TypographyTokens.captionSmall.mediumStyle(),
                style = BadgeStyle.SUBTEXT_ONLY
            )
        }

        else -> null
    }

    // Only the year of the release date is shown.
    val releaseDateBadge = data.releaseDate?.let { releaseDate ->
        Badge(
            text = releaseDate.year.toString(),
            backgroundColor = Color.Transparent,
            textColor = ThemeColors.badgeTextHex().hexColor(),
            textStyle = TypographyTokens.captionSmall.mediumStyle(),
            style = BadgeStyle.SUBTEXT_ONLY
        )
    }

    val separatorIndices = mutableListOf<Int>()
    val listItems = buildList {
        releaseDateBadge?.also { add(it) }
        addAll(genres)
        // Records the list position of each genre badge, shifted by one when the year badge comes
        // first; for example, a release date with genres Drama and Comedy gives positions 1 and 2.
        for (i in genres.indices) {
            separatorIndices.add(i + if (releaseDateBadge != null) 1 else 0)
        }
        projectTypeTag?.also { add(it) }
        contentRating?.also { add(it) }
        availabilityTag?.also { add(it) }
    }
    return BadgeRow(
        items = listItems,
        separatorIndices = separatorIndices
    )
}
