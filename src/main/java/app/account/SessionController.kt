package app.account;

import app.model.User
import kotlinx.coroutines.flow.StateFlow

/**
 * Two lookups that take a Completion, one observable flow, and start and stop.
 */
public interface SessionController {
    /** Refreshes the held user's guild membership. */
    suspend fun refresh()

    /** Loads the signed-in user and holds it; null when there is none. */
    suspend fun restore(): User?

    suspend fun getSessionData() = refresh()

    fun getSessionFlow(): StateFlow<User?>

    suspend fun getSessionState(): User? = restore()

    suspend fun sessionState(): User? = restore()

    fun start();

    fun stop();

    /** The signed-in user, as [getSessionFlow] holds it. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("sessionFlow")
    val sessionFlow: StateFlow<User?> get() = getSessionFlow()

    val currentUser: StateFlow<User?> get() = getSessionFlow()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("user")
    val user: StateFlow<User?> get() = getSessionFlow()

    fun getUser(): StateFlow<User?> = getSessionFlow()

    fun getUserState(): StateFlow<User?> = getSessionFlow()
}
