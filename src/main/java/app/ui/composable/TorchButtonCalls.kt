package app.ui.composable

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp

/** The Photon button at a fixed width as the multi-select modal calls it: growing on focus, with a check box. */
@Composable
fun PhotonButton(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester? = null,
    enabled: Boolean = true,
    width: Dp,
    text: String? = null,
    scaleOnFocus: Boolean,
    showCheckbox: Boolean = false,
    selected: Boolean = false,
    onClick: () -> Unit = {},
) = PhotonButton(
    modifier = modifier.width(width),
    enabled = enabled,
    focusRequester = focusRequester,
    text = text,
    expandOnFocus = scaleOnFocus,
    checkable = showCheckbox,
    selected = selected,
    onClick = onClick,
)
