package app.bouncer

/** Whether the app must be updated, or is down for maintenance, by the remote config. */
interface BouncerRepository {
    fun getState(): BouncerState

    fun getBouncerState(): BouncerState = getState()
}
