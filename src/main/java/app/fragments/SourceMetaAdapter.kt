/*
 * Reads and writes ContinueWatchingMetaFragment.Source, a pair of nullable integers named credits
 * and duration. ContinueWatchingMetaFragmentAdapter calls it through obj().nullable() for the
 * source key.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*


object SourceMetaAdapter : Adapter<ContinueWatchingMetaFragment.Source> {
    // credits is index 0 and duration is index 1 in the when branches below.
    val FIELD_NAMES = listOf<String>(
        "credits",
        "duration"
    )

    // Example: {"duration":1200} gives index 1, then an out-of-range index returns a Source with
    // credits null and duration 1200.
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ContinueWatchingMetaFragment.Source {
        var credits: Int? = null

        var duration: Int? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.selectName(FIELD_NAMES)) {
                0 -> credits = NullableIntAdapter.fromJson(reader, customScalarAdapters) as Int?
                1 -> duration = NullableIntAdapter.fromJson(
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

    // Writes both keys every time, using JSON null for a missing value.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContinueWatchingMetaFragment.Source
    ) {
        writer.name("credits")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.credits
        )
        writer.name("duration")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.duration
        )
    }
}
