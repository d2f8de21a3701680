package app.account

import app.model.User
import kotlinx.coroutines.flow.StateFlow

/**
 * Two lookups of the signed-in user, one observable flow of it, and start and stop.
 */
interface SessionController {
    suspend fun getSessionData()

    val sessionFlow: StateFlow<User?>

    suspend fun getSessionState(): User?

    fun start()

    fun stop()
}
