package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ContentRatingPreferencesQuery.ContentRatingPreference

/**
 * A content rating preference. Unlike most adapters here, every field is required and read with a
 * non-nullable adapter.
 */
internal object CategoryAdapter : Adapter<ContentRatingPreference> {
    val RESPONSE_NAMES = listOf("id", "displayName", "sortOrder", "byline")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentRatingPreference {
        var id: String? = null
        var displayName: String? = null
        var sortOrder: Int? = null
        var byline: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> displayName = stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sortOrder = intAdapter.fromJson(reader, customScalarAdapters)
                3 -> byline = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each missing field throws through missingField, naming that field, so a partial
        // preference never reaches callers.
        return ContentRatingPreference(
                id = id ?: Assertions.missingField(reader, "id"),
                displayName = displayName ?: Assertions.missingField(reader, "displayName"),
                sortOrder = sortOrder ?: Assertions.missingField(reader, "sortOrder"),
                byline = byline ?: Assertions.missingField(reader, "byline")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRatingPreference) {
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("displayName")
        stringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("sortOrder")
        // sortOrder is written with the plain Int adapter because the value can never be null
        // here.
        intAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
        writer.name("byline")
        stringAdapter.toJson(writer, customScalarAdapters, value.byline)
    }
}
