package app.contentful2

/** Refreshes what the app reads from the CMS at startup: region, locale and the PIF-disabled project slugs. */
interface ContentfulUseCase {
    suspend fun refresh()

    suspend fun sync() = refresh()
}
