/* Stand-in for the Android-only PlatformTextStyle(includeFontPadding): Compose Desktop has no font padding to set. */
package androidx.compose.ui.text

@Suppress("UNUSED_PARAMETER")
fun PlatformTextStyle(includeFontPadding: Boolean): PlatformTextStyle = PlatformTextStyle(null, null)
