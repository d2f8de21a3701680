package app.ui.herocarousel

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.dpad.DpadFocusController
import app.dpad.FocusController
import app.keys.CustomEventListener
import app.model.EventType
import app.resources.StringProvider
import app.ui.text.PhotonUtils
import carousel.rows.ButtonData
import carousel.rows.ButtonRow
import carousel.rows.ButtonShape
import carousel.rows.CarouselSingleButtonRow
import dynamicui.DynamicCTA
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lannoren.FocusedPosition
import lannoren.LannoRenNestedScaffoldRow
import lannoren.LannoRenScaffoldRow

// The calls of VideoCarouselController, in the forms it makes them.

internal fun DpadFocusController(
    target: String,
    savedState: SavedStateHandle,
    parent: FocusController,
    customKeyListener: CustomEventListener,
) = DpadFocusController(target, savedState, parent, customKeyListener)

internal fun ButtonData(
    shape: ButtonShape = ButtonShape.DEFAULT,
    text: String? = null,
    iconFlow: MutableStateFlow<Int>,
    progress: Float = -1f,
    onClick: () -> Unit,
) = ButtonData(buttonShape = shape, text = text, iconFlow = iconFlow, progress = progress, onClick = onClick)

internal fun ButtonData(
    shape: ButtonShape = ButtonShape.DEFAULT,
    text: String? = null,
    iconFlow: Int,
    progress: Float = -1f,
    onClick: () -> Unit,
) = ButtonData(buttonShape = shape, text = text, iconResId = iconFlow, progress = progress, onClick = onClick)

internal fun ButtonRow(buttons: List<ButtonData>, disallowFocusFlow: StateFlow<Boolean>, onFocus: (Boolean) -> Unit) =
    ButtonRow(buttonsData = buttons, disallowFocusFlow = disallowFocusFlow, onFirstButtonFocused = onFocus)

internal fun CarouselSingleButtonRow(
    title2: String? = null,
    iconResIdFlow: StateFlow<Int>,
    disallowFocusFlow: StateFlow<Boolean>,
    shape: ButtonShape = ButtonShape.DEFAULT,
    onFocus: (Boolean) -> Unit = {},
    onClick: () -> Unit,
) = CarouselSingleButtonRow(title2, iconResIdFlow, disallowFocusFlow, shape, onFocus, onClick)

/**
 * The carousel's nested row: [rowTemplate] draws the carousel around the rows of [contentFlow] (which holds
 * only rows); the carousel reads the selected item ([indexFlow]) from its controller itself.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun LannoRenNestedScaffoldRow(
    rowKey: String,
    savedState: SavedStateHandle,
    parentController: FocusController,
    initialPosition: FocusedPosition,
    indexFlow: StateFlow<Int>,
    rowTemplate: @Composable (Boolean, @Composable () -> Unit) -> Unit,
    focusController: FocusController,
    contentFlow: StateFlow<ImmutableList<Any>>,
) = LannoRenNestedScaffoldRow(
    key = rowKey,
    handle = savedState,
    parentController = parentController,
    initialFocusedPosition = initialPosition,
    backgroundComposable = rowTemplate,
    controller = focusController,
    rowsStateFlow = contentFlow as StateFlow<ImmutableList<LannoRenScaffoldRow>>,
)

/** The carousel itself, around the CTA rows ([content]). */
@Composable
internal fun videoCarousel(
    controller: VideoCarouselController,
    carouselFocused: Boolean,
    content: @Composable () -> Unit,
    stringResource: StringProvider,
    allowPlaybackFlow: StateFlow<Boolean>,
    disallowFocusFlow: StateFlow<Boolean>,
) = VideoCarousel(
    videoCarouselController = controller,
    focused = carouselFocused,
    ctaSection = content,
    stringResource = stringResource,
    allowPlaybackFlow = allowPlaybackFlow,
    disallowFocusFlow = disallowFocusFlow,
)

/**
 * A CTA that plays [watchableId] of the project, as the content type [from] names it, reported with the
 * utm medium [destination].
 */
internal fun DynamicCTA(
    projectSlug: String,
    watchableId: String?,
    from: String,
    destination: String,
    playFromBeginning: Boolean = false,
) = DynamicCTA(projectSlug, watchableId, contentType = from, utmMedium = destination, playFromBeginning = playFromBeginning)

/** A CTA without an icon takes the default icon. */
internal fun PhotonUtils.findPhotonInfo(name: String?): Int = findPhotonInfo(name.orEmpty())

/** The event type's name, as the carousel's CTAs give it for an episode. */
internal val EventType.value: String get() = toString()
