package app.contentful2

import kotlinx.coroutines.flow.Flow

/** The locales that the CMS supports, as last loaded. */
interface LocaleLoader {
    suspend fun loadLocales(): List<String>
}

/** The locale that the CMS is asked in: the app's locale, matched against those that the CMS supports. */
interface LocaleObservable {
    suspend fun observeLocales(): Flow<String>
}
