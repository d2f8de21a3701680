/*
 * Each TokenResponse emitted into this collector makes the view model clear its cache; the emitted
 * response itself is not read.
 */
package app.talsator.ui

import auth.model.TokenResponse
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val signInViewModel: SignInViewModel) : FlowCollector<TokenResponse> {

    override suspend fun emit(value: TokenResponse) {
        clearCache(value)
    }

    private suspend fun clearCache(value: TokenResponse) {
        signInViewModel.clearCache()
    }
}
