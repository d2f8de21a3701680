/*
 * Shows a dimmed, centred modal where the user ticks any number of answers to one question and
 * then submits. The answer list feeds the view model through setAnswers; the view model's
 * selectionFlow (answer id to ticked flag) and totalFlow are collected as state, so each toggle
 * recomposes the checkboxes and the submit button. Tapping an answer calls toggleSelection with
 * its id, and submit passes the current totalFlow value to onSelect. On entry, focus moves to the
 * first answer button, and the system back gesture goes to onBack.
 */
package app.ui.guild

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.AnswerState
import app.model.GuildQuestion
import app.questionnaire.AnswerSelectionState
import app.questionnaire.ScreenDataHolder
import app.resources2.StringIds
import app.theme.HexColors
import app.theme.ThemeColors
import app.theme.TypographyTokens
import app.theme.bodyTextStyle
import app.theme.modalSurface
import app.theme.titleTextStyle
import app.ui.composable.PhotonButton
import org.koin.androidx.compose.koinViewModel

@Composable
fun MultiSelectModal(
    question: GuildQuestion,
    onSelect: (AnswerState) -> Unit = { answerState -> },
    onBack: () -> Unit = {},
    viewModel: AnswerSelectionState = koinViewModel()
) {
    val firstEntryFocusRequester = remember { FocusRequester() }

    val selectionMap by viewModel.selectionFlow.collectAsState()
    val totalSelectedAnswers by viewModel.totalFlow.collectAsState()

    // Keyed on the question, so the answers are pushed again only when a different question is
    // shown, not on every recomposition.
    LaunchedEffect(question) {
        viewModel.setAnswers(question.answers)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .modalSurface(ThemeColors.surface, 15.dp)
                .background(Color.Transparent)
        ) {
            Column(
                modifier = Modifier.padding(21.dp, 27.dp)
            ) {
                question.questionText?.let {
                    Text(
                        text = it,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        // Theme colour is a hex string; an unparsable value falls back to transparent
                        color = try {
                            // Example: "#1A2B3C" loses its "#", parses as 0x1A2B3C and is ORed
                            // with 0xFF000000 to give opaque 0xFF1A2B3C; any alpha byte in an
                            // eight-digit value is forced to full.
                            Color(HexColors.primaryText.removePrefix("#").toLong(16) or 0xFF000000)
                        } catch (e: Exception) {
                            Color.Transparent
                        },
                        textAlign = TextAlign.Center,
                        style = titleTextStyle(TypographyTokens.headlineLarge),
                    )
                }
                question.supplementalTextTitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 24.dp),
                        color = try {
                            Color(HexColors.primaryText.removePrefix("#").toLong(16) or 0xFF000000)
                        } catch (e: Exception) {
                            Color.Transparent
                        },
                        textAlign = TextAlign.Center,
                        style = bodyTextStyle(TypographyTokens.captionLarge)
                    )
                }

                // Buttons follow the order of question.answers, and each reads its ticked flag
                // from the map by answer id.
                question.answers.forEachIndexed { index, answer ->
                    val isSelected = selectionMap.getOrDefault(answer.id, false)
                    // Only the first answer gets the shared requester, so the focus request at the
                    // end lands on it.
                    val focusRequester = if (index == 0) firstEntryFocusRequester else null

                    PhotonButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                start = 0.dp,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 14.dp
                            ),
                        text = answer.text ?: "",
                        width = 283.dp,
                        scaleOnFocus = true,
                        showCheckbox = true,
                        selected = isSelected,
                        onClick = { viewModel.toggleSelection(answer.id) },
                        focusRequester = focusRequester
                    )
                }

                // Submit is enabled only while the current total differs from
                // ScreenDataHolder.screenData.
                val targetEnabled = totalSelectedAnswers != ScreenDataHolder.screenData

                PhotonButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 10.dp),
                    enabled = targetEnabled,
                    text = stringResource(StringIds.guild_multi_select_submit),
                    width = 283.dp,
                    scaleOnFocus = true,
                    onClick = { onSelect(totalSelectedAnswers) }
                )
            }
        }
    }

    // Keyed on Unit, so it runs once each time the modal enters composition, after the first
    // button holding the requester has been laid out.
    LaunchedEffect(Unit) {
        firstEntryFocusRequester.requestFocus()
    }

    BackHandler(onBack = onBack)
}
