package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/** A body text's style: the regular weight of [metrics]. */
fun createBodyTextStyle(metrics: FontMetrics): TextStyle = regularStyle(metrics)

/** The space above a full-screen message, such as the Discover screen's profile loading. */
val topSpacing: Dp = Dimensions.largeSpacing
