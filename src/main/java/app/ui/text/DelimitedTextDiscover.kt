package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/** [text] with each part between two [delimiter]s drawn in [spanStyle]. */
fun buildDelimitedText(text: String, delimiter: String, spanStyle: SpanStyle): AnnotatedString =
    text.buildDelimitedText(delimiter, spanStyle)
