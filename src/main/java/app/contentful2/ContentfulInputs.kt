package app.contentful2

import kotlinx.coroutines.flow.Flow

// What the CMS screen queries are asked with, each as the latest value and its changes.

/** The locale that the CMS answers in. */
interface ContentLocale : Flow<String>

/** The viewer's region. */
interface ContentRegion : Flow<String>, RegionProvider {
    override fun countryFlow(): Flow<String> = this
}

/** The content types that the app shows. */
interface AllowedContentTypes : Flow<List<String>>

/** The slugs of the projects that the app may show. */
interface AllowedProjectSlugs : Flow<List<String>>

/** The signed-in user's guild roles. */
interface GuildRoles : Flow<app.model.GuildRoles>

/** The viewer's country, for the experiments' attributes. */
interface RegionProvider {
    fun countryFlow(): Flow<String>
}
