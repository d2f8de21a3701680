/*
 * Draws the text header of the player controls: the episode title, then a second line of at most
 * three lines that ends in an ellipsis when it is too long. What that second line holds depends on
 * the project type. For Series it is built from a template with a {shortDescription} placeholder,
 * the description mapped to that key and a bold SpanStyle, all passed to buildLinkedText. Any
 * other project type shows only the series name.
 */
package videoplayer.components

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text
import app.model.ProjectType
import app.player.VideoContent
import app.theme.TypographyTokens
import app.theme.mediumStyle as primaryTextStyle
import app.theme.regularStyle as secondaryTextStyle
import app.ui.text.buildLinkedText

@Composable
fun VideoControlHeader(
    videoContent: VideoContent,
    modifier: Modifier = Modifier
) {
    // A missing short description becomes an empty string, so the map given to buildLinkedText
    // always has a value for the placeholder.
    val description = videoContent.shortDescription ?: ""
    // Nothing is shown until both titles are known
    val seriesName = videoContent.seriesTitle ?: return
    val episodeName = videoContent.episodeTitle ?: return

    val description2Line: AnnotatedString = when (videoContent.projectType) {
        ProjectType.Series -> {
            buildLinkedText(
                "{shortDescription} — $seriesName",
                mapOf("shortDescription" to description),
                SpanStyle(fontWeight = FontWeight.Bold)
            )
        }

        else -> {
            // Non-series content gets the series name as plain text with no span styling.
            AnnotatedString(seriesName)
        }
    }

    Column(
        modifier = modifier
    ) {
        // Both Text elements use focusable(false), so the header is never a focus target.
        Text(
            text = episodeName,
            modifier = Modifier.focusable(false),
            style = primaryTextStyle(TypographyTokens.title)
        )
        Text(
            text = description2Line,
            modifier = Modifier
                .padding(top = 10.dp)
                .focusable(false),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = secondaryTextStyle(TypographyTokens.body)
        )
    }
}
