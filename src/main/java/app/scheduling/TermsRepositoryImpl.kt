/*
 * Turns the auth state manager's stream of documents awaiting acceptance into a popup model
 * labelled with the flag's texts, and into a Boolean that is true once nothing remains to accept;
 * handle() just pushes accounts through the auth API.
 */
package app.scheduling

import app.auth3.AuthApi
import app.auth4.AuthStateManager
import app.experiments.TermsConfig as FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class TermsRepositoryImpl(
    private val experiment: FeatureFlag,
    private val authStateManager: AuthStateManager,
    private val authApi: AuthApi,
) : TermsRepository {
    override suspend fun handle() {
        authApi.pushAccounts()
    }

    override fun getIoScheduler(): Flow<TermsAndConditionsModel> =
        authStateManager.getDocumentsToAccept().map { documents ->
            TermsAndConditionsModel(
                title = experiment.popupTitle,
                description = experiment.popupSubtitle,
                actionText = experiment.popupButtonText,
                documents = documents,
            )
        }

    override fun getMainScheduler(): Flow<Boolean> =
        if (!experiment.isEnabled) {
            // With the flag off this emits a single true, and the document stream is never read.
            flowOf(true)
        } else {
            authStateManager.getDocumentsToAccept().map { it.isEmpty() }
        }
}
