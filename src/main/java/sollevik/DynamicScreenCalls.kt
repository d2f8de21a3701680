package sollevik

import android.graphics.Bitmap
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dpad.FocusController
import app.guild.access.WatchableParams
import app.model.Watchable
import dynamicui.dynamicCTA
import app.model.QrCodeCta
import app.ui.text.PhotonUtils
import lannoren.LannoRenScaffold
import lannoren.LannoRenScaffoldRow
import ui.sidebar.PrereleaseSidebar
import ui.sidebar.QRCodeSidebar

// The UI calls of DynamicAndroidScreen, in the forms it makes them.

/** The rows' scaffold; [enabled] is false while the last row is a plain row, which takes focus itself. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun LannoRenScaffold(
    items: List<LannoRenScaffoldRow>,
    enabled: Boolean,
    focusController: FocusController,
    modifier: Modifier = Modifier,
) = LannoRenScaffold(rows = items, focusController = focusController, modifier = modifier)

/** The QR code sidebar of a CTA: its code is made by [onCtaAction]. */
@Composable
internal fun BoxScope.QRCodeSidebar(
    iconRes: Int,
    title: String?,
    sidePanelBodyText: String?,
    signUpText: String,
    qrCodeUrl: String?,
    userVisibleUrl: String?,
    onCtaAction: suspend (String, Boolean) -> Bitmap,
) = QRCodeSidebar(
    iconRes = iconRes,
    title = title,
    subtitle = sidePanelBodyText,
    positiveLabel = signUpText,
    downloadLink = qrCodeUrl,
    additionalInfo = userVisibleUrl,
    qrCodeGenerator = onCtaAction,
)

@Composable
internal fun BoxScope.PrereleaseSidebar(title: String) = PrereleaseSidebar(overlayTitle = title)

/** A CTA without an icon takes the default icon. */
internal fun PhotonUtils.findPhotonInfo(name: String?): Int = findPhotonInfo(name.orEmpty())

internal val QrCodeCta.body: String? get() = sidePanelBodyText

/** Whether focus is held outside the rows (while the episode sidebar shows). */
internal fun FocusController.setFocusEnabled(enabled: Boolean) = setExternalFocused(enabled)

/** The row that holds focus. */
internal val FocusController.selectedIndex get() = activeRow

/** Plays [watchable] as its row's click does. */
internal fun HomeViewModel<*>.onItemAction(watchable: Watchable) = onItemAction(watchable.dynamicCTA(WatchableParams()))
