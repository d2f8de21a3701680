/*
 * Exposes locales as a flow driven by Controller events, where each event builds a LocaleMatchFlow
 * over the holder's flow.
 */
package app.locale3

import app.contentful2.LocaleObservable
import app.locale2.Controller
import app.locale2.FlowHolder
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest

class LocaleProvider(
    private val repository: FlowHolder,
    private val localeManager: Controller,
) : LocaleObservable {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun observeLocales(): Flow<String> {
        // flatMapLatest cancels the previous LocaleMatchFlow whenever a new event arrives, so only
        // the newest event's flow emits.
        return localeManager.events.flatMapLatest {
            LocaleMatchFlow(repository.flow, it)
        }
    }
}
