/*
 * Builds Compose annotated strings: one turns brace placeholders into styled, annotated link text
 * taken from a map, the other styles alternating segments between delimiters.
 */
package app.ui.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

fun buildLinkedText(
    template: String,
    links: Map<String, String>,
    spanStyle: SpanStyle
): AnnotatedString {
    // Non-greedy, so "{a} {b}" yields two placeholders rather than one.
    val placeholderRegex = Regex("\\{(.*?)\\}")
    return buildAnnotatedString {
        val keys = links.keys.toList()
        var keyIndex = 0
        // Each placeholder is replaced by the link at the same position in the map.
        placeholderRegex.split(template).forEach { part ->
            append(part)
            // Links go by map order, not placeholder name: "Read {x} and {y}." with links
            // a→"Terms", b→"Privacy" splits into "Read ", " and ", "."; "Terms" follows part 0 and
            // "Privacy" follows part 1; nothing follows "." because keyIndex 2 equals the size.
            if (links.size > keyIndex) {
                val key = keys[keyIndex]
                // Tag and item are both the key, so a click handler can find the link by key over
                // this range until pop.
                pushStringAnnotation(key, key)
                withStyle(spanStyle) {
                    append(links[key] ?: "")
                }
                pop()
            }
            keyIndex++
        }
    }
}

fun String.buildDelimitedText(
    delimiter: String,
    spanStyle: SpanStyle
): AnnotatedString {
    if (!(contains(delimiter))) {
        return buildAnnotatedString {
            append(this@buildDelimitedText)
        }
    } else {
        // Parts enclosed by the delimiter get the span style.
        val odd = true
        return buildAnnotatedString {
            this@buildDelimitedText.split(delimiter).forEachIndexed{ index, value ->
                if (index % 2 == if (odd) 1 else 0) {
                    withStyle(spanStyle) {
                        append(value)
                    }
                } else {
                    append(value)
                }
            }
        }
    }
}
