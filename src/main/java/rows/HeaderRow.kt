/*
 * Builds the theater page's header row: a list of call-to-action buttons and an immersive header
 * showing the synopsis, seasons, stories and an optional QR code overlay. The buttons are rebuilt
 * on each composition from the constructor values. The modal flow is collected as state so that
 * the header's end cap is turned off while a modal is showing. Row focus and the jump-to-row
 * callback come from the row state passed into content.
 */
package rows

import androidx.compose.foundation.layout.g
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.focus.ImmersiveHeaderCta
import app.model.Watchable
import app.qrcode.QRCodeOverlay
import app.resources.R
import app.strings.PhotonResources
import app.theater.TheaterData
import countdown.banner.HeaderStyle
import countdown.banner.ImmersiveHeader
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow

/**
 * Only shouldShowModalFlow is observed for changes; the other constructor values are read as given
 * on each composition.
 */
internal class HeaderRow(
    private val data: TheaterData,
    private val continueWatchingText: String,
    private val primaryAction: (Watchable) -> Unit,
    private val payItForward: Boolean,
    private val payItForwardText: String?,
    private val navToPIF: (String) -> Unit,
    private val qrCodeGenerator: ContentSlot,
    private val shouldShowModalFlow: StateFlow<Boolean>,
) : LannoRenScaffoldRow.DefaultScaffoldRow() {

    @Composable
    override fun content(rowState: LannoRenRowState) {
        val ctaButtons = buildList<ImmersiveHeaderCta> {
            add(
                ImmersiveHeaderCta(
                    continueWatchingText,
                    PhotonResources.photon_play_arrow,
                ) {
                    // Returns without calling primaryAction when neither a last-watched item nor a
                    // default exists, so the play button then does nothing.
                    val itemToPlay = data.getLastWatchedItemOrDefault() ?: return@ImmersiveHeaderCta
                    primaryAction(itemToPlay)
                },
            )
            // Resolved text is used both as the button label and as the navigation argument.
            val pifText = payItForwardText.takeUnless { it.isNullOrBlank() }
                ?: stringResource(R.action_bar_pif)
            // The play button is always first. The pay-it-forward button is appended second and
            // only when payItForward is true, though its text is resolved either way.
            if (payItForward) {
                add(
                    ImmersiveHeaderCta(
                        pifText,
                        PhotonResources.photon_pay_it_forward_outline,
                    ) { navToPIF(pifText) },
                )
            }
        }
        val isModalShowing by shouldShowModalFlow.collectAsState()
        // Missing metadata is passed on as empty or absent values: a null description becomes an
        // empty synopsis, a null name drops the QR code text, and the watermark label is passed
        // only for watermarked data.
        ImmersiveHeader(
            synopsis = data.metadata.description
                ?: "",
            seasons = data.seasons,
            stories = data.stories,
            guid = data.metadata.guid,
            qrCodeData = data.metadata.name?.let { AnnotatedString(it) },
            watermark = (if (data.isWatermarked) stringResource(R.full_movie_available) else null),
            isFocused = rowState.isFocused,
            onEnterRow = rowState.jumpToRow,
            isEndCapActive = !isModalShowing,
            ctaButtons = ctaButtons,
            style = HeaderStyle.THEATER,
        ) {
            data.qrCodeOverlayData?.let {
                QRCodeOverlay(
                    it,
                    Modifier
                        .align(Alignment.Companion.n())
                        .g(30.dp),
                    qrCodeGenerator,
                )
            }
        }
    }
}
