package app.components

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import app.theme.ThemeColors
import app.theme.parseHexColor
import app.ui.composable.PhotonButton

/**
 * A one-line field of the e-mail sign-in, with its hint shown while it is empty. As on a TV, the D-pad's up and down
 * leave it: they move the focus to the field or button above or below. Its text and cursor are light on the app's dark
 * screens, its hint and outline grey, the outline in the focus colour while it has the focus.
 */
@Composable
fun AuthTextField(
    modifier: Modifier = Modifier,
    value: String,
    hint: String,
    width: Dp,
    focusRequester: FocusRequester? = null,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val focusManager = LocalFocusManager.current
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.width(width).let { if (focusRequester != null) it.focusRequester(focusRequester) else it }
            .onPreviewKeyEvent { event ->
                val direction = when (event.key) {
                    Key.DirectionUp -> FocusDirection.Up
                    Key.DirectionDown -> FocusDirection.Down
                    else -> return@onPreviewKeyEvent false
                }
                event.type == KeyEventType.KeyDown && focusManager.moveFocus(direction)
            },
        placeholder = { Text(hint) },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
        colors = ThemeColors.textColor.parseHexColor(1f).let { text ->
            val focus = ThemeColors.focusOutline.parseHexColor(1f)
            val hint = ThemeColors.inactiveColor.parseHexColor(1f)
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = text, unfocusedTextColor = text, cursorColor = focus,
                focusedBorderColor = focus, unfocusedBorderColor = hint,
                focusedPlaceholderColor = hint, unfocusedPlaceholderColor = hint,
            )
        },
    )
}

/** A button of the e-mail sign-in: the Photon button. */
@Composable
fun AuthButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    text: String,
    onClick: () -> Unit,
) = PhotonButton(modifier = modifier, enabled = enabled, focusRequester = focusRequester, text = text, onClick = onClick)
