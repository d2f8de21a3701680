package app.fragments

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Maps ContinueWatchingMetaFragment to and from ten named fields. source goes through
 * SourceMetaAdapter rather than ItemSourceAdapter, so only credits and duration are kept.
 */
object ContinueWatchingMetaFragmentAdapter : a_2<ContinueWatchingMetaFragment> {
    /**
     * Index order here is both the branch numbering in a and the write order in b. Changing one
     * without the others assigns values to the wrong fields.
     */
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

    /**
     * Absent fields stay null, and a repeated field keeps its last value. The fragment is built
     * only when the index matches no branch.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: y_2
    ): ContinueWatchingMetaFragment {
        var guid: String? = null

        // id is read as String? here, unlike the Int? id in ItemFragment.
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
            when (reader.f1(FIELD_NAMES)) {
                0 -> guid = b_2.i.a(reader, customScalarAdapters) as String?
                1 -> id = b_2.i.a(reader, customScalarAdapters) as String?
                2 -> seasonId = b_2.i.a(reader, customScalarAdapters) as String?
                3 -> name = b_2.i.a(reader, customScalarAdapters) as String?
                4 -> posterLandscapeCloudinaryPath =
                    b_2.b(b_2.a).a(reader, customScalarAdapters) as String?
                5 -> projectSlug = b_2.i.a(reader, customScalarAdapters) as String?
                6 -> subtitle = b_2.i.a(reader, customScalarAdapters) as String?
                7 -> source =
                    b_2.b(b_2.d(SourceMetaAdapter))
                        .a(
                            reader,
                            customScalarAdapters
                        ) as ContinueWatchingMetaFragment.Source?
                8 -> seasonNumber = b_2.k.a(reader, customScalarAdapters) as Int?
                9 -> episodeNumber = b_2.k.a(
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

    /**
     * Writes all ten names in FIELD_NAMES order, whether or not each value is null.
     */
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        value: ContinueWatchingMetaFragment
    ) {
        writer.u1("guid")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.guid
        )
        writer.u1("id")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.u1("seasonId")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.seasonId
        )
        writer.u1("name")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.name
        )
        writer.u1("posterLandscapeCloudinaryPath")
        b_2.b(b_2.a).b(
            writer,
            customScalarAdapters,
            value.posterLandscapeCloudinaryPath
        )
        writer.u1("projectSlug")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.projectSlug
        )
        writer.u1("subtitle")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.subtitle
        )
        writer.u1("source")
        // Must match branch 7 of a so that source reads back as the same Source type.
        b_2.b(b_2.d(SourceMetaAdapter)).b(
            writer,
            customScalarAdapters,
            value.source
        )
        writer.u1("seasonNumber")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.seasonNumber
        )
        writer.u1("episodeNumber")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.episodeNumber
        )
    }
}
