/*
 * Draws a row holding one button whose icon and focus behaviour follow two StateFlows. An effect
 * keyed on row activity and the disallow flag either requests or frees focus and reports the
 * outcome through onFocus. buttonShape selects the button: DEFAULT draws a text button with a
 * small gap below it, and ROUNDED draws a rounded icon button. Both buttons share the same
 * FocusRequester and onClick, so the focus logic works the same whatever shape is drawn.
 */
package carousel.rows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.strings.PhotonResources
import app.theme.LayoutSpec
import app.ui.composable.PhotonButton
import app.ui.composable.PhotonIconButton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import lannoren.LannoRenRowState
import lannoren.LannoRenScaffoldRow.SubtitledScaffoldRow

/**
 * Row that displays a single button, either a regular button or a rounded icon button.
 */
class CarouselSingleButtonRow(
	private val title2: String? = null,
	private val iconResIdStateFlow: StateFlow<Int> = MutableStateFlow(PhotonResources.photon_info),
	private val disallowFocusFlow: StateFlow<Boolean>,
	private val buttonShape: ButtonShape = ButtonShape.DEFAULT,
	val onFocus: (Boolean) -> Unit = {},
	private val onClick: () -> Unit
) : SubtitledScaffoldRow()
{
	@Composable
	override fun content(rowState: LannoRenRowState) {
		// collectAsState turns each flow into Compose state, so a new icon id or a change in the
		// disallow flag recomposes the row; when no flow is passed, the icon flow starts at
		// photon_info.
		val iconResId by iconResIdStateFlow.collectAsState()
		val disallowFocus by disallowFocusFlow.collectAsState()
		Box(Modifier.fillMaxWidth()) {
			// remember keeps one requester across recompositions, so the effect and the button
			// always point at the same object.
			val buttonFocusRequester = remember { FocusRequester() }
			// Grab focus while the row is active unless focus is disallowed, otherwise release it
			LaunchedEffect(rowState.isRowActive, disallowFocus) {
				// The effect restarts when either key changes; for example, if disallowFocus turns
				// true while the row is active, the else branch frees focus and reports false.
				if (rowState.isRowActive && !disallowFocus) {
					buttonFocusRequester.requestFocus()
					onFocus(true)
				} else {
					buttonFocusRequester.freeFocus()
					onFocus(false)
				}
			}

			when (buttonShape) {
				ButtonShape.DEFAULT -> {
					Column {
						PhotonButton(
							height = LayoutSpec.Medium,
							drawableResId = iconResId,
							text = title2,
							onClick = onClick,
							modifier = Modifier.offset(x = -8.dp),
							focusRequester = buttonFocusRequester,
						)

						// The 5dp gap appears only under the DEFAULT button.
						Spacer(Modifier.height(5.dp))
					}
				}

				ButtonShape.ROUNDED -> {
					// focused follows row activity rather than real focus, so this button looks
					// focused whenever the row is active, even while disallowFocus is true.
					PhotonIconButton(modifier = Modifier.offset(x = -8.dp),
						drawableResId = iconResId,
						focusRequester = buttonFocusRequester,
						focused = rowState.isRowActive,
						isRounded = true,
						onClick = onClick)
				}

				else -> Unit
			}
		}
	}
}
