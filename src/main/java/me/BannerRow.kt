/*
 * Draws one promotional banner row: an optional solid background parsed from a hex string, a
 * full-width background image, and a column with logo, description and optional accessory text.
 * Below the text it shows either a horizontally scrollable row of poster cards or, when there are
 * no tiles, a 1dp focusable spacer, so the row can still take focus. Both branches use the same
 * rowState for focus. When a release date exists, a countdown is drawn over the bottom-end corner.
 */
package me

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import countdown.banner.CountdownBanner
import app.discovery.rows.BannerData
import app.discovery.rows.TileData
import app.ui.composable.CardContainer
import app.ui.composable.TVCoilImage
import app.ui.modifier.thenIf
import app.theme.CardFocusState
import app.theme.CardLogo
import app.theme.TypographyTokens
import app.theme.primaryTextStyle
import app.theme.secondaryTextStyle
import app.theme.tileSizeWithMedium
import dynamicui.DynamicCTA
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow
import lannoren.LannoRenScrollableRow

/**
 * Each tile click sends that tile's ctaLabel(), cast to DynamicCTA, to onCtaClick.
 */
class BannerRow(
    private val bannerData: BannerData,
    private val tileData: List<TileData>,
    private val onCtaClick: (DynamicCTA) -> Unit
) : LannoRenScaffoldRow.DefaultScaffoldRow() {
    @Composable
    override fun content(rowState: LannoRenRowState) {
        val banner = bannerData
        val height: Dp = 314.dp
        val padding: Dp = 16.dp
        // The text column and the empty-row spacer share this start inset, so their left edges
        // line up.
        val titlePadding: Dp = tileSizeWithMedium + 9.dp
        // defaultMinSize sets only a floor of 314dp. Taller content still makes the banner grow.
        val desiredModifier = Modifier
            .defaultMinSize(minHeight = height)
            .thenIf(banner.bgColor != null) {
                // Hex color with an optional leading '#', always drawn fully opaque
                val bgColor = banner.bgColor!!
                val color = try {
                    // For example, "#1A2B3C" becomes 0x1A2B3C and then 0xFF1A2B3C. An eight-digit
                    // value that carries its own alpha is still forced to FF by the OR.
                    Color(bgColor.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    Color.Transparent
                }
                Modifier.background(color)
            }

        Box(modifier = desiredModifier) {
            // The image is drawn first, so the column below and the countdown paint over it.
            TVCoilImage(
                modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
                imageUrl = banner.backgroundImageUrl,
                contentScale = ContentScale.FillHeight,
                alpha = 1f
            )
            Column(modifier = Modifier.fillMaxWidth().align(Alignment.Center)) {
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    modifier = Modifier.padding(start = titlePadding)
                ) {
                    TVCoilImage(imageUrl = banner.logoUrl, alignment = Alignment.CenterStart)
                    Text(
                        text = banner.description,
                        modifier = Modifier.width(341.dp).padding(vertical = padding),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = primaryTextStyle(TypographyTokens.titleLarge)
                    )
                    val subTitle = banner.accessoryText
                    if (subTitle != null) {
                        Text(
                            text = subTitle,
                            modifier = Modifier.width(341.dp).padding(bottom = padding),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4,
                            style = secondaryTextStyle(TypographyTokens.bodyLarge)
                        )
                    }
                }
                Row {
                    // Choosing the branch by the tile count keeps the row focusable in both cases.
                    // Only the scrollable row has click handling.
                    if (tileData.isNotEmpty()) {
                        LannoRenScrollableRow(
                            tileData.size,
                            state = rowState,
                            onItemClick = { index ->
                                onCtaClick(tileData[index].ctaLabel() as DynamicCTA)
                            }
                        ) { index, cardFocused ->
                            CardContainer(
                                state = if (cardFocused) CardFocusState.Focused else CardFocusState.Unfocused,
                                imageUrl = tileData[index].posterUrl,
                                logo = CardLogo(url = tileData[index].cardLogo)
                            )
                        }
                    } else {
                        // Without tiles a tiny focusable spacer keeps the row reachable by focus
                        val focusRequester = remember { FocusRequester() }
                        // Because rowState is read here, the spacer recomposes whenever the row
                        // becomes active or inactive.
                        val rowFocused = rowState.isRowActive
                        val onElementFocused = rowState.onRowElementFocused

                        Spacer(
                            modifier = Modifier
                                .padding(start = titlePadding)
                                .size(1.dp)
                                .focusRequester(focusRequester)
                                .onFocusChanged { onElementFocused(it.hasFocus) }
                                .thenIf(rowFocused) { Modifier.focusable(true) }
                        )

                        // The effect restarts on every change to rowFocused but requests focus
                        // only on the change to true. Effects run after composition, so the
                        // focusRequester modifier is already attached when requestFocus is called.
                        LaunchedEffect(rowFocused) {
                            if (rowFocused) {
                                focusRequester.requestFocus()
                            }
                        }
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            val releaseDate = banner.releaseDate
            if (releaseDate != null) {
                // The negative offsets pull the countdown 30dp in from both the right and bottom
                // edges.
                Box(modifier = Modifier.align(Alignment.BottomEnd).offset(-30.dp, -30.dp)) {
                    CountdownBanner(releaseDate)
                }
            }
        }
    }
}
