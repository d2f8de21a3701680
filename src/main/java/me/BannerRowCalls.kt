package me

import androidx.compose.runtime.Composable
import app.discovery.rows.BannerData
import app.discovery.rows.TileData
import app.theme.Dimensions
import app.theme.BorderStyle
import app.theme.CardFocusState
import app.theme.CardLogo
import app.ui.composable.PhotonLogoThumbnail
import lannoren.LannoRenRowState
import lannoren.LannoRenScrollableRow
import kotlinx.datetime.LocalDateTime

// The calls of BannerRow, in the forms it makes them; its first tile starts right of the side navigation.

@Composable
internal fun LannoRenScrollableRow(
    count: Int,
    state: LannoRenRowState,
    onItemClick: (index: Int) -> Unit,
    content: @Composable (index: Int, isFocused: Boolean) -> Unit,
) = LannoRenScrollableRow(
    splitIndex = count,
    rowState = state,
    itemSpacing = Dimensions.tileSizeWithMedium,
    onItemSelected = onItemClick,
    content = content,
)

/** A tile's poster with its logo over it; the focused card gets the thick border. */
@Composable
internal fun CardContainer(state: CardFocusState, imageUrl: String, logo: CardLogo) = PhotonLogoThumbnail(
    borderStyle = if (state == CardFocusState.Focused) BorderStyle.Thick else BorderStyle.Thin,
    url = imageUrl,
    logoUrl = logo.url,
)

/** The tile's call to action. */
internal fun TileData.ctaLabel() = cta
internal val TileData.cardLogo: String get() = logoUrl

internal val BannerData.backgroundImageUrl: String get() = posterUrl

/** The date the banner counts down to. */
internal val BannerData.releaseDate: LocalDateTime? get() = countdownDate
