package app.fragments

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Maps a SourceFragment to and from its five named fields. FIELD_NAMES and the write order in b
 * list those fields the same way.
 */
object ItemSourceAdapter : a_2<ResponseData.SourceFragment> {
    /**
     * Each name's position is its branch number in a. Reordering or inserting a name without
     * renumbering the when sends values to the wrong field.
     */
    val FIELD_NAMES = listOf<String>(
        "id",
        "name",
        "credits",
        "duration",
        "url"
    )

    /**
     * Fields that are not present stay null, and a repeated field keeps its last value. The loop
     * returns only when the index matches no branch.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: y_2
    ): ResponseData.SourceFragment {
        var id: String? = null

        var name: String? = null

        var credits: Int? = null

        var duration: Int? = null

        var url: String? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.f1(FIELD_NAMES)) {
                0 -> id = b_2.i.a(
                    reader,
                    customScalarAdapters
                ) as String?
                1 -> name = b_2.i.a(reader, customScalarAdapters) as String?
                2 -> credits = b_2.k.a(reader, customScalarAdapters) as Int?
                3 -> duration = b_2.k.a(
                    reader,
                    customScalarAdapters
                ) as Int?
                4 -> url = b_2.i.a(reader, customScalarAdapters) as String?
                else -> return ResponseData.SourceFragment(
                    id = id,
                    name = name,
                    credits = credits,
                    duration = duration,
                    url = url
                )
            }
        }
    }

    /**
     * Writes all five names in FIELD_NAMES order, each one whatever its value.
     */
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        value: ResponseData.SourceFragment
    ) {
        writer.u1("id")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.id
        )
        writer.u1("name")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.name
        )
        writer.u1("credits")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.credits
        )
        writer.u1("duration")
        b_2.k.b(
            writer,
            customScalarAdapters,
            value.duration
        )
        writer.u1("url")
        b_2.i.b(
            writer,
            customScalarAdapters,
            value.url
        )
    }
}
