/*
 * Draws one sidebar question inside a Box: a top navigation button, the optional question text,
 * one button per answer, optional title and body text, and, for one question kind, a skip button
 * pinned to the Box's bottom-end corner. A single remembered FocusRequester goes to the top button
 * and to any answer whose state intersects answerState. An effect keyed on the question requests
 * focus through it each time the question changes. Every user action is reported only through the
 * callbacks.
 */
package app.guild.sidebar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.AnswerState
import app.model.GuildAnswer
import app.model.GuildQuestion
import app.model.QuestionKind
import app.resources2.StringIds
import app.theme.ButtonStyles
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.boldStyle
import app.theme.mediumStyle
import app.theme.regularStyle
import app.ui.composable.PhotonButton

/**
 * Start padding shared by the question, title and body text so their left edges line up.
 */
val HorizontalPadding = 33.dp

/**
 * Sample question that sets only the question text and three plain answers.
 */
val PreviewQuestion = GuildQuestion(
    questionText = "What would Rick Astley never do to you?",
    answers =
    listOf(
        GuildAnswer(text = "Give you up"),
        GuildAnswer(text = "Let you down"),
        GuildAnswer(text = "Run around and desert you")
    )
)

/**
 * With the defaults the panel is disabled and every callback is a no-op, so callers must pass
 * enabled = true and handlers for it to react.
 */
@Composable
fun BoxScope.QuestionContent(
    question: GuildQuestion,
    answerState: AnswerState? = null,
    enabled: Boolean = false,
    showPrevious: Boolean = false,
    onSkip: () -> Unit = {},
    onItemSelected: (GuildAnswer) -> Unit = {},
    onClose: () -> Unit = {},
    onPrevious: () -> Unit = { },
) {
    // Remembered so the same requester survives recomposition; the effect at the bottom needs the
    // instance that the buttons were given.
    val focusRequester = remember { FocusRequester() }

    Column {
        /* The close or previous button at the top */
        PhotonButton(
            modifier = Modifier.padding(top = 30.dp, start = 26.5.dp, bottom = 20.dp),
            focusRequester = focusRequester,
            variant = ButtonStyles.Variant.Navigation,
            text = stringResource(if (showPrevious) StringIds.action_previous else StringIds.action_close),
            enabled = enabled,
            onClick = if (showPrevious) onPrevious else onClose,
        )

        // run executes only for non-null text, so a missing question adds no padding gap.
        question.questionText?.run {
            /* The question text */
            app.ui.composable.Text(
                text = this,
                modifier = Modifier.padding(start = HorizontalPadding, end = 23.dp, bottom = 20.dp),
                style = boldStyle(TypographyTokens.headlineSmall),
            )
        }

        // Comparing with == true means a null or false result from intersects leaves the answer
        // without the requester.
        for (answer in question.answers) {
            /* The possible answers */
            PhotonButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 6.dp),
                focusRequester = if (answer.state.intersects(answerState) == true) focusRequester else null,
                enabled = enabled,
                width = 215.dp,
                text = answer.text.orEmpty(),
                onClick = { onItemSelected(answer) },
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        question.supplementalTextTitle?.run {
            /* The message/title text */
            app.ui.composable.Text(
                modifier = Modifier.padding(
                    start = HorizontalPadding,
                    end = HorizontalPadding,
                    bottom = 9.dp
                ),
                text = this,
                style = regularStyle(TypographyTokens.titleLarge),
                color = try {
                    // Keeps the text after "#", parses it as base-16 and ORs in a full alpha byte,
                    // so "#1A2B3C" becomes 0xFF1A2B3C. Any parse failure falls back to
                    // Color.Unspecified.
                    Color(ThemeColors.titleColorHex().substringAfter("#").toLong(16) or 0xFF000000L)
                } catch (e: Exception) {
                    Color.Unspecified
                }
            )
        }

        question.supplementalTextBody?.run {
            /* The body text */
            app.ui.composable.Text(
                modifier = Modifier.padding(horizontal = HorizontalPadding),
                text = this,
                style = mediumStyle(TypographyTokens.captionMedium),
                color = try {
                    // Same hex parsing and fallback as the title colour, using the body colour.
                    Color(ThemeColors.bodyColorHex().substringAfter("#").toLong(16) or 0xFF000000L)
                } catch (e: Exception) {
                    Color.Unspecified
                }
            )
        }

    }

    // Placed outside the Column so it can align to the Box's bottom-end corner and overlay the
    // content.
    if (question.questionType == QuestionKind.SidebarWithSkip) {
        /* The skip button*/
        PhotonButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 26.5.dp, bottom = 24.dp),
            enabled = enabled,
            variant = ButtonStyles.Variant.Navigation,
            text = stringResource(StringIds.guild_skip_video),
            onClick = onSkip,
        )
    }

    // Keyed on question, so the effect does not rerun when only enabled or answerState change.
    LaunchedEffect(question) {
        /* Move focus to the attached button whenever the question changes */
        focusRequester.requestFocus()
    }
}
