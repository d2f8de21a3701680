package app.guild.sidebar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.GuildAnswer
import app.model.GuildQuestion
import app.model.TierType
import app.model.TorchResults
import app.model.TorchVoteState

// What the guild question sidebar (GuildQuestionSidebar) and its results call, in the forms they call it.

/**
 * The question as the sidebar calls it, its arguments in the declaration's order under other names: [isSubmitting]
 * is enabled, [isSkipEnabled] showPrevious. Its box is as wide as the sidebar's, as the sidebar's box is.
 */
@Composable
fun QuestionContent(
    question: GuildQuestion,
    torchVoteState: TorchVoteState?,
    isSubmitting: Boolean,
    isSkipEnabled: Boolean,
    onSkipClicked: () -> Unit,
    submitAnswer: (GuildAnswer) -> Unit,
    onClose: () -> Unit,
    onPrevious: () -> Unit,
) = Box(Modifier.fillMaxWidth()) {
    QuestionContent(
        question = question,
        answerState = torchVoteState,
        enabled = isSubmitting,
        showPrevious = isSkipEnabled,
        onSkip = onSkipClicked,
        onItemSelected = submitAnswer,
        onClose = onClose,
        onPrevious = onPrevious,
    )
}

/** The results as the sidebar calls them, in its box: a column of them; [isSubmitting] is enabled, [onNextVideo] onNext. */
@Composable
fun BoxScope.ResultsContent(torchResults: TorchResults, isSubmitting: Boolean, onClose: () -> Unit, onNextVideo: () -> Unit) =
    Column { ResultsContent(torchResults, enabled = isSubmitting, onClose = onClose, onNext = onNextVideo) }

/** The tier's colour as the results read it. */
val TierType.colorOf: Color get() = colorOf()
