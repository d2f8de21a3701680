package app.theme

import androidx.compose.ui.text.TextStyle

/** The metrics' regular text style. */
fun FontMetrics.toTextStyle(): TextStyle = regularStyle
