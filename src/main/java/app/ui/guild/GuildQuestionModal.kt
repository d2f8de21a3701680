/*
 * Renders a question as a centered, bordered modal over a dimmed full-screen backdrop, with
 * optional title text above a row of one compact button per answer. Tapping a button passes that
 * answer to onAnswer, and back press calls onDismiss. A focus requester attached only to the first
 * button gets a focus request whenever the question changes.
 */
package app.ui.guild

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.GuildAnswer
import app.model.GuildQuestion
import app.ui.composable.PhotonButton
import app.ui.theme.PhotonBrushes
import app.ui.theme.PhotonColors
import app.ui.theme.PhotonTypography
import app.ui.theme.photonBorder
import app.ui.theme.toTextStyle

@Composable
fun GuildQuestionModal(
    question: GuildQuestion,
    onAnswer: (GuildAnswer) -> Unit = {},
    onDismiss: () -> Unit = {}
){
    // Remembered so the same requester survives recomposition and stays bound to the first button.
    val focusRequester = remember { FocusRequester() }

    // The outer box fills the screen with 50% black to dim whatever is behind the modal.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .photonBorder(PhotonBrushes.modalBorder, 15.dp)
                .background(Color.White)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 21.dp, vertical = 27.dp)
            ) {
                // apply makes the text the receiver, so `this` below is the question text, and a
                // null text skips the title entirely.
                question.questionText?.apply {
                    val style = PhotonTypography.title.toTextStyle()
                    // Theme colors are hex strings; fall back when one can't be parsed
                    val textColor = try {
                        // For example, "#1A2B3C" parses to 0x1A2B3C, and OR-ing 0xFF000000 forces
                        // full alpha, giving opaque 0xFF1A2B3C.
                        Color(PhotonColors.text.removePrefix("#").toLong(16) or 0xFF000000)
                    } catch (e: Exception) {
                        Color.White
                    }
                    Text(
                        text = this,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 24.dp),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = style
                    )
                }

                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    // Only index 0 gets the requester, and a null answer text shows an empty
                    // label.
                    question.answers.forEachIndexed { index, answer ->
                        PhotonButton(
                            text = answer.text ?: "",
                            focusRequester = if(index == 0) focusRequester else null,
                            compact = true
                        ) { onAnswer(answer) }
                    }
                }
            }
        }
    }

    // Keyed on the question, so focus is requested again each time a different question is shown.
    LaunchedEffect(question) {
        focusRequester.requestFocus()
    }

    // While the modal is composed, back press goes to onDismiss instead of the default back
    // behavior.
    BackHandler(onBack = onDismiss)
}
