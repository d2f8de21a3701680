package app.fragments

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Maps ItemFragment to and from fifteen named fields. It nests ItemSourceAdapter for source and
 * ProgressAdapter for watchPosition.
 */
object MediaPageItemAdapter : a_2<ResponseData.ItemFragment> {
    /**
     * Each name's index is its branch number in a, and b writes the names in this same order. Keep
     * the list, the when and b aligned when adding a field.
     */
    val FIELD_NAMES = listOf<String>(
        "name",
        "posterCloudinaryPath",
        "posterLandscapeCloudinaryPath",
        "source",
        "sourceId",
        "enabled",
        "guid",
        "id",
        "metadata",
        "page",
        "pageOrder",
        "slug",
        "subtitle",
        "title",
        "watchPosition"
    )

    /**
     * Every field starts null and stays null if absent, and a field seen twice keeps the later
     * value. The loop ends only through else, which builds from whatever was read.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: y_2
    ): ResponseData.ItemFragment {
        var name: String? = null

        var posterCloudinaryPath: String? = null

        var posterLandscapeCloudinaryPath: String? = null

        var source: ResponseData.SourceFragment? = null

        var sourceId: Int? = null

        var enabled: Boolean? = null

        var guid: String? = null

        // id is read as Int? here, unlike the String? id in SourceFragment and
        // ContinueWatchingMetaFragment.
        var id: Int? = null

        // metadata is kept as Any?, so callers get no typed shape.
        var metadata: Any? = null

        var page: String? = null

        var pageOrder: Int? = null

        var slug: String? = null

        var subtitle: String? = null

        var title: String? = null

        var watchPosition: ResponseData.ProgressFragment? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.f1(FIELD_NAMES)) {
                // Branches 1, 2, 3 and 14 wrap their reader in b_2.b, while the others do not.
                0 -> name = b_2.i.a(reader, customScalarAdapters) as String?
                1 -> posterCloudinaryPath =
                    b_2.b(b_2.a).a(reader, customScalarAdapters) as String?
                2 -> posterLandscapeCloudinaryPath =
                    b_2.b(b_2.a).a(reader, customScalarAdapters) as String?
                3 -> source =
                    b_2.b(b_2.d(ItemSourceAdapter))
                        .a(reader, customScalarAdapters) as ResponseData.SourceFragment?
                4 -> sourceId = b_2.k.a(reader, customScalarAdapters) as Int?
                5 -> enabled = b_2.l.a(reader, customScalarAdapters) as Boolean?
                6 -> guid = b_2.i.a(reader, customScalarAdapters) as String?
                7 -> id = b_2.k.a(reader, customScalarAdapters) as Int?
                8 -> metadata = b_2.m.a(reader, customScalarAdapters) as Any?
                9 -> page = b_2.i.a(reader, customScalarAdapters) as String?
                10 -> pageOrder = b_2.k.a(reader, customScalarAdapters) as Int?
                11 -> slug = b_2.i.a(reader, customScalarAdapters) as String?
                12 -> subtitle = b_2.i.a(reader, customScalarAdapters) as String?
                13 -> title = b_2.i.a(reader, customScalarAdapters) as String?
                14 -> watchPosition =
                    b_2.b(b_2.d(ProgressAdapter))
                        .a(reader, customScalarAdapters) as ResponseData.ProgressFragment?

                else -> return ResponseData.ItemFragment(
                    name = name,
                    posterCloudinaryPath = posterCloudinaryPath,
                    posterLandscapeCloudinaryPath = posterLandscapeCloudinaryPath,
                    source = source,
                    sourceId = sourceId,
                    enabled = enabled,
                    guid = guid,
                    id = id,
                    metadata = metadata,
                    page = page,
                    pageOrder = pageOrder,
                    slug = slug,
                    subtitle = subtitle,
                    title = title,
                    watchPosition = watchPosition
                )
            }
        }
    }

    /**
     * Writes all fifteen names in FIELD_NAMES order, whatever their values.
     */
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        value: ResponseData.ItemFragment
    ) {
        writer.u1("name")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.name
        )
        writer.u1("posterCloudinaryPath")
        b_2.b(b_2.a).b(
            writer,
            customScalarAdapters,
            value.posterCloudinaryPath
        )
        writer.u1("posterLandscapeCloudinaryPath")
        b_2.b(b_2.a).b(
            writer,
            customScalarAdapters,
            value.posterLandscapeCloudinaryPath
        )
        // Uses the same adapter chain as branch 3 of a, so source reads back through
        // ItemSourceAdapter.
        writer.u1("source")
        b_2.b(b_2.d(ItemSourceAdapter)).b(
            writer,
            customScalarAdapters,
            value.source
        )
        writer.u1("sourceId")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.sourceId
        )
        writer.u1("enabled")
        b_2.l.b(
            writer,
            customScalarAdapters,
            value.enabled
        )
        writer.u1("guid")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.guid
        )
        writer.u1("id")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.u1("metadata")
        b_2.m.b(
            writer,
            customScalarAdapters,
            value.metadata
        )
        writer.u1("page")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.page
        )
        writer.u1("pageOrder")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.pageOrder
        )
        writer.u1("slug")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.slug
        )
        writer.u1("subtitle")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.subtitle
        )
        writer.u1("title")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.title
        )
        // Matches branch 14 of a, so watchPosition reads back as written.
        writer.u1("watchPosition")
        b_2.b(b_2.d(ProgressAdapter)).b(
            writer,
            customScalarAdapters,
            value.watchPosition
        )
    }
}
