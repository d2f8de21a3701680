/*
 * Keeps the current locale in a StateFlow seeded from Locale.getDefault() and serves it to
 * collectors as language tags such as "en-US". reset re-reads the default, and because StateFlow
 * drops equal values, collectors see a new tag only when the default has changed.
 */
package app.locale2

import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class LocaleStore : Controller {
    private val state = MutableStateFlow(defaultLocale())

    override fun reset() {
        state.update { defaultLocale() }
    }

    override fun events(): Flow<String> {
        return LocaleFlow(state)
    }

    private fun defaultLocale(): Locale {
        return Locale.getDefault()
    }

    private class LocaleFlow(
        private val flow: Flow<Locale>
    ) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            flow.collect { locale ->
                collector.emit(locale.toLanguageTag())
            }
        }
    }
}
