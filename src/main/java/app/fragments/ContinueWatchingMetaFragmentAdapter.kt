/*
 * Converts ContinueWatchingMetaFragment to and from JSON. fromJson walks the object's keys with
 * selectName and stores each recognised value in a local variable. It builds the fragment once
 * selectName gives an index outside the list. toJson writes the same ten keys in FIELD_NAMES
 * order. The nested source object goes to SourceMetaAdapter, wrapped in obj() and nullable().
 * Neither method opens or closes the outer object, so the caller must already have the reader or
 * writer positioned inside it.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*


object ContinueWatchingMetaFragmentAdapter : Adapter<ContinueWatchingMetaFragment> {
    // Order matters here. selectName returns a position in this list, and the when branches in
    // fromJson are keyed by those positions. Inserting or reordering a name without renumbering
    // the branches would store values in the wrong fields.
    val FIELD_NAMES = listOf<String>(
        "guid",
        "id",
        "seasonId",
        "name",
        "posterLandscapeCloudinaryPath",
        "projectSlug",
        "subtitle",
        "source",
        "seasonNumber",
        "episodeNumber"
    )

    // Every field starts as null, so a key missing from the JSON leaves its property null instead
    // of failing. A key that appears twice keeps the last value read. Example:
    // {"name":"Pilot","episodeNumber":3} makes selectName return 3, then 9, then an out-of-range
    // index. The result has name Pilot, episodeNumber 3 and null everywhere else.
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ContinueWatchingMetaFragment {
        var guid: String? = null

        var id: String? = null

        var seasonId: String? = null

        var name: String? = null

        var posterLandscapeCloudinaryPath: String? = null

        var projectSlug: String? = null

        var subtitle: String? = null

        var source: ContinueWatchingMetaFragment.Source? = null

        var seasonNumber: Int? = null

        var episodeNumber: Int? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.selectName(FIELD_NAMES)) {
                // Each branch must consume exactly one value, so that the reader sits on the next
                // key before selectName runs again.
                0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                2 -> seasonId = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                4 -> posterLandscapeCloudinaryPath =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters) as String?
                5 -> projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                6 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters) as String?
                7 -> source =
                    SourceMetaAdapter.obj().nullable()
                        .fromJson(
                            reader,
                            customScalarAdapters
                        ) as ContinueWatchingMetaFragment.Source?
                8 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
                9 -> episodeNumber = NullableIntAdapter.fromJson(
                    reader,
                    customScalarAdapters
                ) as Int?
                else -> return ContinueWatchingMetaFragment(
                    guid = guid,
                    id = id,
                    seasonId = seasonId,
                    name = name,
                    posterLandscapeCloudinaryPath = posterLandscapeCloudinaryPath,
                    projectSlug = projectSlug,
                    subtitle = subtitle,
                    source = source,
                    seasonNumber = seasonNumber,
                    episodeNumber = episodeNumber
                )
            }
        }
    }

    // Writes all ten keys even when their values are null, using JSON null for those, so the
    // output always carries the full key set in FIELD_NAMES order.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContinueWatchingMetaFragment
    ) {
        writer.name("guid")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.guid
        )
        writer.name("id")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.name("seasonId")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.seasonId
        )
        writer.name("name")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.name
        )
        writer.name("posterLandscapeCloudinaryPath")
        StringAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.posterLandscapeCloudinaryPath
        )
        writer.name("projectSlug")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.projectSlug
        )
        writer.name("subtitle")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.subtitle
        )
        // obj() adds the nested object's braces, and nullable() writes JSON null when source is
        // null, mirroring the read path in fromJson.
        writer.name("source")
        SourceMetaAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.source
        )
        writer.name("seasonNumber")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.seasonNumber
        )
        writer.name("episodeNumber")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.episodeNumber
        )
    }
}
