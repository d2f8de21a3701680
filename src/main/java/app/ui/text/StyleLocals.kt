/*
 * Static composition local for the DeviceProfile, falling back to DefaultStyleProvider when none
 * is provided.
 */
package app.ui.text

import androidx.compose.runtime.staticCompositionLocalOf

val styleLocal = staticCompositionLocalOf(DefaultStyleProvider)
