package model

import app.model.TorchVoteState

/** The answer states, as the questionnaire's Java holder reads them: the empty one. */
object AnswerState {
    val empty: TorchVoteState get() = TorchVoteState.EMPTY
}
