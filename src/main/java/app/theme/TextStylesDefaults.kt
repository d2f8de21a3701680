package app.theme

import androidx.compose.ui.text.TextStyle

/** The text styles of TextStyles.kt called with the metrics as a named size. */
object TextStylesDefaults {
    fun regularStyle(size: FontMetrics): TextStyle = size.regularStyle
    fun mediumStyle(size: FontMetrics): TextStyle = size.mediumStyle
    fun boldStyle(size: FontMetrics): TextStyle = size.boldStyle
}

/** A header's text style: medium weight. */
fun headerStyle(size: FontMetrics): TextStyle = size.mediumStyle

/** Body text's style: regular weight. */
fun bodyStyle(size: FontMetrics): TextStyle = size.regularStyle

/** A title's text style: medium weight, as a header's. */
fun titleStyle(size: FontMetrics): TextStyle = size.mediumStyle
