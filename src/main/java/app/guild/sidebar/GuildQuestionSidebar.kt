/*
 * Renders a full-width panel tinted from a theme hex colour, then collects four flows as Compose
 * state and shows one content by priority: a present question beats torch results, which beat the
 * confetti flag. If none applies, the panel stays empty. Callbacks go straight to the chosen
 * content, so the caller decides what submitting, skipping, navigating and closing do.
 */
package app.guild.sidebar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.GuildAnswer
import app.model.GuildQuestion
import app.model.TorchResults
import app.model.TorchVoteState
import app.theme.ThemeColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Sidebar panel showing guild questions and results.
 * Displays the first available of: QuestionContent, ResultsContent, or VoteSubmittedContent.
 */
@Composable
fun GuildQuestionSidebar(
    currentQuestionFlow: Flow<GuildQuestion?>,
    torchResultsFlow: StateFlow<TorchResults?>,
    torchVoteStateFlow: StateFlow<TorchVoteState?>,
    showConfettiFlow: StateFlow<Boolean>,
    isSubmitting: Boolean,
    isSkipEnabled: Boolean,
    onSkipClicked: () -> Unit,
    submitAnswer: (GuildAnswer) -> Unit,
    onClose: () -> Unit,
    onPrevious: () -> Unit,
    onNextVideo: () -> Unit
) {
    val qaHex = ThemeColors.qaHex
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = try {
                    // Hex string with optional leading '#', forced to full opacity
                    Color(qaHex.removePrefix("#").toLong(16) or 0xFF000000)
                } catch (e: Exception) {
                    // Any parse failure, such as a non-hex character or a value beyond Long range,
                    // falls back to black instead of failing composition; a valid "80FF0000"
                    // becomes opaque red 0xFFFF0000.
                    Color.Black
                }
            )
    ) {
        // A plain Flow has no current value, so until its first emission the question reads as
        // null and results or confetti may show briefly.
        val currentQuestion by currentQuestionFlow.collectAsState(initial = null)
        val torchResults by torchResultsFlow.collectAsState()
        val torchVoteState by torchVoteStateFlow.collectAsState()
        val showConfetti by showConfettiFlow.collectAsState()

        when {
            // The !! below is needed because delegated state properties are not smart-cast after
            // the null check.
            currentQuestion != null -> {
                QuestionContent(
                    question = currentQuestion!!,
                    torchVoteState = torchVoteState,
                    isSubmitting = isSubmitting,
                    isSkipEnabled = isSkipEnabled,
                    onSkipClicked = onSkipClicked,
                    submitAnswer = { answer -> submitAnswer(answer) },
                    onClose = onClose,
                    onPrevious = onPrevious
                )
            }

            torchResults != null -> {
                ResultsContent(
                    torchResults = torchResults!!,
                    isSubmitting = isSubmitting,
                    onClose = onClose,
                    onNextVideo = onNextVideo
                )
            }

            // Reached only when there is no question and no result; a later question or result
            // replaces it on recomposition.
            showConfetti -> {
                VoteSubmittedContent()
            }
        }
    }
}
