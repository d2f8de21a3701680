package app.videoplayer.ui

/** A previous or next button of the player: what a click does, and whether it can be clicked. */
interface NavigationAction {
    fun onClick()

    fun isEnabled(): Boolean
}

/** The button as the player's controls take it. */
fun NavigationAction.toSkipAction() = PlayerSkipAction(isDisabled = !isEnabled(), onSkip = ::onClick)
