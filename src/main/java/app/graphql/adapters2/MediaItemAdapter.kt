/*
 * Converts a watch-later torch entry between JSON and GuildUserWatchLaterTorch. Only id is
 * required, while title, posterCloudinaryPath and type go through NullableStringAdapter, so each
 * of them may be absent or JSON null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.GuildLandingFederationDataQuery.GuildUserWatchLaterTorch

internal object MediaItemAdapter : Adapter<GuildUserWatchLaterTorch> {
    val RESPONSE_NAMES = listOf("id", "title", "posterCloudinaryPath", "type")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildUserWatchLaterTorch {
        var id: String? = null
        var title: String? = null
        var posterCloudinaryPath: String? = null
        var type: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id uses the non-null StringAdapter, so a JSON null here is rejected while
                // reading, before the missingField check is reached.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> posterCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"id":"7","title":null} gives id "7" with title, posterCloudinaryPath and
        // type all null. Without id, missingField throws.
        return GuildUserWatchLaterTorch(
                id = id ?: missingField(reader, "id"),
                title = title,
                posterCloudinaryPath = posterCloudinaryPath,
                type = type
        )
    }

    /**
     * Writing always emits all four names, so null optional fields appear as explicit JSON nulls
     * instead of being dropped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildUserWatchLaterTorch) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("posterCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.posterCloudinaryPath)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
