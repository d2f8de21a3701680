package app.model

/** The torch vote state that a guild answer adds when it is chosen. */
typealias AnswerState = TorchVoteState
