/*
 * Draws one entry of a navigation rail: a thin selection bar, the item's icon and an animated
 * uppercase title. Selection and focus give three looks (selected, focused and idle), which set
 * the bar color, the highlight background, the icon alpha through NavIconContainer and the title
 * alpha. Click handling, focus and the shared FocusRequester are attached only while the item is
 * visible, and the caller hears about focus through updateFocusMap.
 */
package nav.universal.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation.NavIndex
import app.navigation.NavItem
import app.theme.ColorTokens
import app.theme.Dimensions
import app.theme.TypographyTokens
import app.theme.regularStyle
import app.ui.text.thenIf
import java.util.Locale

@Composable
fun NavComponentV2(
    isSelected: Boolean,
    universalNavFocusRequester: FocusRequester,
    isVisible: Boolean,
    isHovered: Boolean,
    updateFocusMap: (Boolean) -> Unit,
    navItem: NavItem,
    selectedNavIndex: NavIndex,
    isFocusable: Boolean = true,
    onNavPreClick: () -> Unit,
) {

    // Keyed on selectedNavIndex, so the state is rebuilt whenever the caller passes a different
    // index and always matches that parameter.
    val selectedIndex by remember(selectedNavIndex) { mutableStateOf(selectedNavIndex) }
    // A click sets this to true and nothing here sets it back, so after the first click every
    // report sent to updateFocusMap is true while this composition lives.
    var pressed by remember { mutableStateOf(false) }
    // True while the focusable in navComponentModifier holds focus; it drives the highlight
    // background, the 0.7 icon alpha and the brighter title.
    var expanded by remember { mutableStateOf(false) }

    // Clicking stays enabled unless this item is already the selected one and focusable
    val notSelected = selectedNavIndex != navItem.index || !isFocusable

    // The shared FocusRequester is attached only while isHovered is true, so requests made on it
    // reach this item only in that state.
    val navComponentModifier =
        Modifier
            .thenIf(isHovered) { Modifier.focusRequester(focusRequester = universalNavFocusRequester) }
            .onFocusChanged { focusState ->
                expanded = focusState.isFocused
            }
            .clickable(
                enabled = notSelected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // Set before the callbacks run, so the pressed state is already in place when
                // focus is next reported; onNavPreClick always runs before the item's own onClick.
                pressed = true

                onNavPreClick.invoke()

                navItem.onClick.invoke()
            }
            .focusable(enabled = true)

    // For example, isSelected true, isVisible false and isHovered true gives true; when isSelected
    // is false the click and focus chain is never attached, whatever the other flags are.
    val visible = isSelected && (isVisible || isHovered)

    Row(
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .onFocusChanged { focusState ->
                updateFocusMap(focusState.isFocused || pressed)
            }
            .thenIf(visible) { navComponentModifier }
            .height(50.dp)
            .width(Dimensions.navWidth),
    ) {
        val isItemSelected = navItem.index == selectedIndex

        // A 3 dp rounded bar that takes the success color only for the selected item and otherwise
        // stays in the layout as transparent, so the icon never shifts.
        Divider(
            modifier = Modifier
                .height(27.dp)
                .width(3.dp)
                .align(Alignment.CenterVertically)
                .clip(RoundedCornerShape(3.dp))
                .focusable(enabled = false),
            color = if (isItemSelected) {
                ColorTokens.success
            } else {
                Color.Transparent
            },
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .height(45.dp)
                .align(Alignment.CenterVertically)
                .fillMaxWidth()
                .padding(start = 2.dp)
                .background(
                    if (expanded) {
                        Color.White.copy(alpha = 0.2f)
                    } else {
                        Color.Transparent
                    },
                ),
        ) {
            // expanded is passed as isPressed, so a focused but unselected item draws its icon at
            // 0.7 alpha.
            NavIconContainer(navItem.icon, isItemSelected, expanded)

            Spacer(
                modifier = Modifier.width(25.dp),
            )

            // Shown only when isVisible is true; hovering alone does not reveal the title.
            AnimatedVisibility(
                visible = isVisible,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .focusable(enabled = false),
                enter = slideInHorizontally() + fadeIn(),
                exit = slideOutHorizontally() + fadeOut(),
            ) {
                // The color order matches the icon alphas: white when selected, 0.7 when focused,
                // otherwise 0.3; the text is uppercased with the device's default locale.
                Text(
                    text = navItem.title.uppercase(Locale.getDefault()),
                    modifier = Modifier.fillMaxWidth(),
                    color = if (isItemSelected) {
                        Color.White
                    } else if (expanded) {
                        Color.White.copy(alpha = 0.7f)
                    } else {
                        Color.White.copy(alpha = 0.3f)
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TypographyTokens.titleMedium.regularStyle(),
                )
            }
        }
    }
}
