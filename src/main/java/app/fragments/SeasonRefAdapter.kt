/*
 * Reads and writes EpisodeFragment.UpNext, a pair of nullable strings named guid and seasonId;
 * EpisodeFragmentAdapter uses it for the upNext field, wrapped in obj() and nullable().
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.EpisodeFragment.UpNext

object SeasonRefAdapter : Adapter<UpNext> {
    val RESPONSE_NAMES = listOf<String>("guid", "seasonId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpNext {
        var guid: String? = null
        var seasonId: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Branches are indices into RESPONSE_NAMES; a key that never appears leaves its
                // field null, so an empty object yields UpNext(null, null).
                0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> seasonId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpNext(guid, seasonId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpNext) {
        writer.name("guid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)

        writer.name("seasonId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.seasonId)
    }
}
