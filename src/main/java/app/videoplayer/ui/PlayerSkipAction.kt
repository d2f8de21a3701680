package app.videoplayer.ui

/** A previous or next button of the stories controls: what it does, and whether it is greyed out. */
class PlayerSkipAction(
    val isDisabled: Boolean = false,
    val onSkip: () -> Unit,
)
