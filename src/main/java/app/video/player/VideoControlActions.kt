package app.video.player

/** The ad analytics that the analytics listener reports while it polls the player. */
interface VideoControlActions {
    fun trackAdActive()

    fun trackAdInRange()
}
