/*
 * Builds a full-width TV header: a poster image fills a fixed-height box, and a column of badges,
 * logo and description sits on top of it, followed by a row of call-to-action buttons.
 * ImmersiveHeader picks the box height and column alignment from LayoutType and hands the column
 * body to discoveryLayout or theaterLayout. callToActionSection keeps one FocusRequester tied to
 * the first button, or to an invisible spacer when there are no buttons. Focus changes are
 * reported through onHeaderFocused. An optional countdown banner and caller-supplied content are
 * drawn last, so they sit above everything else.
 */
package countdown.banner

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.ui.composable.BadgeRow
import app.ui.composable.PhotonButton
import app.ui.composable.TVCoilImage
import app.focus.ImmersiveHeaderCta
import text.applyIf
import app.theme.TypographyTokens
import theme.bodyLarge
import theme.captionLarge
import theme.dividerWidth
import theme.smallTileSize
import theme.tileSizeWithMedium
import viewcomposition.ReleaseDate

/**
 * Children draw in declaration order, so the poster is at the back, then the text column, then the
 * countdown banner, then additionalContent on top.
 */
@Composable
fun ImmersiveHeader(
    posterUrl: String,
    topBadges: List<@Composable BoxScope.() -> Unit> = emptyList(),
    bottomBadges: List<@Composable BoxScope.() -> Unit> = emptyList(),
    logoUrl: String?,
    description: AnnotatedString?,
    theaterDate: String? = null,
    requestFocus: Boolean,
    onHeaderFocused: (Boolean) -> Unit,
    autoFocus: Boolean = true,
    releaseDate: ReleaseDate? = null,
    ctaItems: List<ImmersiveHeaderCta> = emptyList(),
    headerWidth: Dp = tileSizeWithMedium,
    layoutType: LayoutType,
    additionalContent: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier = Modifier.height(
            when (layoutType) {
                // The extra smallTileSize matches the leading Spacer in discoveryLayout, so the
                // centred column keeps 270dp for its real content.
                LayoutType.DISCOVERY -> 270.dp + smallTileSize
                LayoutType.THEATER -> 440.dp
            },
        ),
    ) {
        // FillHeight scales the poster to the box height, so a wide image is cropped at the sides
        // rather than stretched.
        TVCoilImage(
            url = posterUrl,
            modifier =
            Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillHeight,
            alpha = 1f,
        )
        // The start padding leaves out dividerWidth because both inner layouts add it back, so
        // text starts exactly headerWidth from the left edge.
        Column(
            modifier =
            Modifier
                .padding(start = headerWidth - dividerWidth)
                .fillMaxWidth()
                .align(if (layoutType == LayoutType.THEATER) Alignment.BottomCenter else Alignment.Center),
        ) {
            when (layoutType) {
                LayoutType.DISCOVERY -> discoveryLayout(topBadges, bottomBadges, logoUrl, description)
                LayoutType.THEATER -> theaterLayout(topBadges, bottomBadges, logoUrl, description, theaterDate)
            }
            // The button row sits inside the same column, directly under whichever layout was
            // drawn, so it moves with the column's alignment.
            callToActionSection(requestFocus, onHeaderFocused, autoFocus, ctaItems)
        }
        // The banner is only composed when a date exists; the negative offset moves it 30dp up and
        // 30dp left from the bottom-end corner.
        if (releaseDate != null) {
            Box(
                modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .offset(
                        x = -30.dp, y = -30.dp,
                    ),
            ) {
                countdownBanner(releaseDate = releaseDate)
            }
        }
        additionalContent()
    }
}

@Composable
private fun callToActionSection(
    requestFocus: Boolean,
    onHeaderFocused: (Boolean) -> Unit,
    autoFocus: Boolean = true,
    ctaItems: List<ImmersiveHeaderCta> = emptyList(),
) {
    Row {
        // remember keeps the same requester across recompositions, so the LaunchedEffect below
        // targets the node it was attached to.
        val requester = remember { FocusRequester() }
        // With no buttons, a 1dp spacer still gives the header something to focus, so focus
        // callbacks keep working.
        if (ctaItems.isEmpty()) {
            // Invisible focus target used when there are no call-to-action buttons
            Spacer(
                modifier =
                Modifier
                    .size(1.dp)
                    .focusRequester(requester)
                    .onFocusChanged {
                        onHeaderFocused(it.isFocused)
                    }.applyIf(requestFocus) {
                        Modifier.focusable(true)
                    },
            )
        } else {
            // Only the first button gets the requester, so auto focus always lands on index 0.
            // Every button reports its own focus through onHeaderFocused.
            ctaItems.forEachIndexed { idx, item ->
                PhotonButton(
                    isFocusable = requestFocus,
                    text = item.text,
                    icon = item.icon,
                    onClick = item.onClick,
                    focusRequester = if (idx == 0) requester else null,
                    onFocus = onHeaderFocused,
                )
            }
        }
        // Keyed on both flags, so the effect reruns when either one changes. For example,
        // requestFocus going from false to true with autoFocus true moves focus here. Effects
        // start after composition, so the requester is already attached.
        LaunchedEffect(requestFocus, autoFocus) {
            if (requestFocus && autoFocus) {
                requester.requestFocus()
            }
        }
    }
}

@Composable
private fun discoveryLayout(
    topBadges: List<@Composable BoxScope.() -> Unit> = emptyList(),
    bottomBadges: List<@Composable BoxScope.() -> Unit> = emptyList(),
    logoUrl: String?,
    description: AnnotatedString?,
) {
    Column(
        modifier =
        Modifier
            .padding(start = dividerWidth),
        horizontalAlignment = Alignment.Start,
    ) {
        // This top gap is the smallTileSize added to the DISCOVERY box height.
        Spacer(modifier = Modifier.height(smallTileSize))
        BadgeRow(badges = topBadges, modifier = Modifier.padding(bottom = 25.dp))
        TVCoilImage(
            url = logoUrl,
            modifier = Modifier.height(50.dp).testTag("project-logo"),
            alignment = Alignment.CenterStart,
        )
        // An offset shifts the row 10dp down on screen without changing the space it takes in the
        // column.
        BadgeRow(badges = bottomBadges, modifier = Modifier.offset(y = 10.dp))
        // A null description becomes empty text, which still keeps its 15dp vertical padding.
        // Longer text is cut to two lines with an ellipsis.
        Text(
            text = description ?: AnnotatedString(""),
            modifier =
            Modifier
                .width(640.dp)
                .padding(vertical = 15.dp)
                .testTag("theater-description"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = bodyLarge(TypographyTokens.description),
        )
    }
}

@Composable
private fun theaterLayout(
    topBadges: List<@Composable BoxScope.() -> Unit> = emptyList(),
    bottomBadges: List<@Composable BoxScope.() -> Unit> = emptyList(),
    logoUrl: String?,
    description: AnnotatedString?,
    theaterDate: String?,
) {
    // Here smallTileSize is applied as top padding rather than a Spacer, and the whole column is
    // aligned to the bottom of the 440dp box.
    Column(
        modifier =
        Modifier
            .padding(
                start = dividerWidth,
                top = smallTileSize,
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        TVCoilImage(
            url = logoUrl,
            modifier = Modifier.height(50.dp).testTag("project-logo"),
            alignment = Alignment.CenterStart,
        )
        // The fixed 76dp gap separates the logo from the badges and description below it.
        Spacer(modifier = Modifier.height(76.dp))
        BadgeRow(badges = topBadges)
        Text(
            text = description ?: AnnotatedString(""),
            modifier =
            Modifier
                .width(640.dp)
                .padding(vertical = 15.dp)
                .testTag("theater-description"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = bodyLarge(TypographyTokens.description),
        )
        BadgeRow(badges = bottomBadges)
        // The date line is only added when a date is given, so a null date leaves no empty 9dp
        // row.
        if (theaterDate != null) {
            Text(
                text = theaterDate,
                modifier =
                Modifier
                    .width(640.dp)
                    .padding(top = 9.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = captionLarge(TypographyTokens.caption),
            )
        }
        // The 21dp spacer keeps the bottom-aligned content, including the button row that follows,
        // off the lower edge of the box.
        Spacer(modifier = Modifier.height(21.dp))
    }
}
