/*
 * Implements LocaleLoader by returning the injected holder's text list as the locale list.
 */
package app.locale3

import app.contentful2.LocaleLoader
import app.locale2.FlowHolder as TextHolder

class LocaleListSource(
    private val repository: TextHolder
) : LocaleLoader {
    override suspend fun loadLocales(): List<String> = repository.text
}
