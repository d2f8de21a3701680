/*
 * Bundles five provider values into one immutable data class with value-based equality and copy.
 */
package app.contentful2

data class ContentfulDataProviders(
    val locale: ContentLocale,
    val region: ContentRegion,
    val allowedContentTypes: AllowedContentTypes,
    val allowedProjectSlugs: AllowedProjectSlugs,
    val guildRoles: GuildRoles
)
