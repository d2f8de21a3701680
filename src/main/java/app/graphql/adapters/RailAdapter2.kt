/*
 * Reads and writes a polymorphic rail item of GuildLandingScreenQuery. Parsing first finds
 * __typename. Then, for each of three type conditions that this name satisfies, it rewinds the
 * reader and lets the matching fragment adapter parse the whole object again, while conditions not
 * met leave their field null. Writing emits __typename and then the fields of every non-null
 * fragment through the same writer.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.evaluate
import app.graphql.GuildLandingScreenQuery
import ng.Adapter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.possibleTypes
import rg.JsonReader
import rg.JsonWriter

internal object RailAdapter2 : Adapter<GuildLandingScreenQuery.Item1> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.Item1 {
        var typename: String? = null
        var onGuildEntryPointRail: GuildLandingScreenQuery.OnGuildEntryPointRail? = null
        var onFederationRailGuild: GuildLandingScreenQuery.OnFederationRailGuild? = null
        var onBasicVideoRail: GuildLandingScreenQuery.OnBasicVideoRail? = null

        // The first pass looks only for __typename, at index 0, and any other selectName result
        // stops it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A rail without __typename fails here with an IllegalStateException, before any fragment
        // is read.
        checkNotNull(typename) { "__typename was not found" }

        // Each matching type condition reads the object again from its start
        if (possibleTypes("GuildEntryPointRail").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without the rewind, TitleEntryPointsAdapter would start after the fields that the
            // __typename pass already consumed.
            reader.rewind()
            onGuildEntryPointRail = TitleEntryPointsAdapter.fromJson(reader, customScalarAdapters)
        }

        // The checks are separate ifs, not else-if, so a typename that several conditions accept
        // fills several fields, and a typename that none of them names yields an Item1 with only
        // __typename set.
        if (possibleTypes("FederationRailGuild").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFederationRailGuild = IdTitleSubtitleAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("BasicVideoRail").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onBasicVideoRail = TitleVideosAdapter.fromJson(reader, customScalarAdapters)
        }

        return GuildLandingScreenQuery.Item1(
            __typename = typename,
            onGuildEntryPointRail = onGuildEntryPointRail,
            onFederationRailGuild = onFederationRailGuild,
            onBasicVideoRail = onBasicVideoRail
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.Item1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragments have no key of their own: each non-null one gets the writer directly after
        // __typename, so its fields sit beside __typename.
        if (value.onGuildEntryPointRail != null) {
            TitleEntryPointsAdapter.toJson(writer, customScalarAdapters, value.onGuildEntryPointRail)
        }
        if (value.onFederationRailGuild != null) {
            IdTitleSubtitleAdapter.toJson(writer, customScalarAdapters, value.onFederationRailGuild)
        }
        if (value.onBasicVideoRail != null) {
            TitleVideosAdapter.toJson(writer, customScalarAdapters, value.onBasicVideoRail)
        }
    }
}
