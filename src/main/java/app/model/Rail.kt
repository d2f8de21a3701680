package app.model

/** A row of a screen that the CMS or the API lays out. */
interface Rail

/** A rail of collection items. */
interface CollectionContent : Rail

/** A rail of guild entry points. */
interface EntryPointsRail : Rail {
    val entryPoints: List<GuildEntryPoint>
}
