/*
 * Builds the theater screen's header as a scaffold row that draws an ImmersiveHeader from the
 * TheaterState's metadata and badges. The shouldShow flow is collected as Compose state, so
 * opening or closing a modal recomposes the header. The header asks for focus only while the row
 * is active and no modal shows.
 */
package rows

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.dpad.ContentSlot
import app.focus.Badge
import app.focus.ImmersiveHeaderCta
import app.model.Watchable
import app.qrcode.QRCodeOverlay
import app.strings.PhotonResources
import app.theater.TheaterState
import app.ui.composable.BadgeRow
import countdown.banner.ImmersiveHeader
import countdown.banner.LayoutType
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow

/**
 * The theater's header row: the project's poster, logo, badges and description, the watch button and, when
 * [isSubscribed] (pay it forward is on), the PIF button; the QR code overlay of the project in its corner.
 * The header does not take the focus while [shouldShow] (a modal) is showing.
 */
internal fun HeaderRow(
    theaterState: TheaterState,
    ctaText: String,
    onClickWatch: (Watchable) -> Unit,
    isSubscribed: Boolean,
    pifText: String,
    onClickPif: (String) -> Unit,
    qrCodeGenerator: ContentSlot,
    shouldShow: StateFlow<Boolean>,
): LannoRenScaffoldRow = object : LannoRenScaffoldRow.DefaultScaffoldRow() {
    @Composable
    override fun content(rowState: LannoRenRowState) {
        val isModalShowing by shouldShow.collectAsState()
        val metadata = theaterState.metadata
        // The play button always comes first, and the PIF button follows only when isSubscribed,
        // so the header has one or two buttons.
        val ctaItems = buildList {
            add(ImmersiveHeaderCta(ctaText, PhotonResources.photon_play_arrow) {
                // If the state has neither a last watched nor a default item, the click does
                // nothing.
                theaterState.lastWatchedItemOrDefault?.let(onClickWatch)
            })
            if (isSubscribed) {
                add(ImmersiveHeaderCta(pifText, PhotonResources.photon_pay_it_forward_outline) { onClickPif(pifText) })
            }
        }
        // onHeaderFocused reacts only to gaining focus, passing false to the row state; losing
        // focus is ignored.
        ImmersiveHeader(
            posterUrl = metadata.posterUrl.orEmpty(),
            topBadges = theaterState.badges.map(::badgeContent),
            bottomBadges = theaterState.additionalBadges.map(::badgeContent),
            logoUrl = metadata.logoUrl,
            description = AnnotatedString(metadata.description.orEmpty()),
            requestFocus = rowState.isRowActive && !isModalShowing,
            onHeaderFocused = { focused -> if (focused) rowState.onRowElementFocused(false) },
            ctaItems = ctaItems,
            layoutType = LayoutType.THEATER,
        ) {
            // The QR overlay appears only when the state carries gateway text, pinned bottom-end
            // with 30dp padding. The slot's result is cast to Bitmap, so the slot must return one.
            theaterState.gatewayText?.let {
                QRCodeOverlay(it, Modifier.align(Alignment.BottomEnd).padding(30.dp)) { url, dark ->
                    qrCodeGenerator(url, dark) as Bitmap
                }
            }
        }
    }
}

/**
 * Wraps a single badge in its own BadgeRow, so each badge in the lists becomes a separate slot.
 */
private fun badgeContent(badge: Badge): @Composable BoxScope.() -> Unit = { BadgeRow(listOf(badge)) }
