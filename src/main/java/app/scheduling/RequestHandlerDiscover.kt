package app.scheduling

import kotlinx.coroutines.flow.Flow

/** The terms requests under the name the Discover view model takes them by (RequestHandler.java is left out). */
typealias RequestHandler = TermsRepository

/** Whether no terms are left to accept, and each change of it. */
val TermsRepository.mainScheduler: Flow<Boolean> get() = getMainScheduler()

/** The terms still to accept, as the modal shows them. */
fun TermsRepository.observeTermsAcceptance(): Flow<TermsAndConditionsModel> = getIoScheduler()
