package app.fragments

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Reads and writes only credits and duration for ContinueWatchingMetaFragment.Source.
 */
object SourceMetaAdapter : a_2<ContinueWatchingMetaFragment.Source> {
    val FIELD_NAMES = listOf<String>(
        "credits",
        "duration"
    )

    /**
     * Either field stays null when absent, and a repeated one keeps its last value. Returns when
     * the index matches neither branch.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: y_2
    ): ContinueWatchingMetaFragment.Source {
        var credits: Int? = null

        var duration: Int? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.f1(FIELD_NAMES)) {
                0 -> credits = b_2.k.a(reader, customScalarAdapters) as Int?
                1 -> duration = b_2.k.a(
                    reader,
                    customScalarAdapters
                ) as Int?
                else -> return ContinueWatchingMetaFragment.Source(
                    credits = credits,
                    duration = duration
                )
            }
        }
    }

    /**
     * Writes credits and then duration, matching the order in FIELD_NAMES.
     */
    override fun b(
        writer: g_2,
        customScalarAdapters: y_2,
        value: ContinueWatchingMetaFragment.Source
    ) {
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
    }
}
