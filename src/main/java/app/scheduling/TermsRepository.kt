package app.scheduling

import kotlinx.coroutines.flow.Flow

/**
 * The terms that the signed-in user has still to accept: accepting them, the modal's content, and
 * whether nothing is left to accept.
 */
interface TermsRepository {
    suspend fun handle()

    fun getIoScheduler(): Flow<TermsAndConditionsModel>

    fun getMainScheduler(): Flow<Boolean>
}
