/*
 * Converts one content rating preference between its JSON object and ContentRatingPreference, and
 * all four fields are required. It never calls beginObject or endObject, so the reader must
 * already be inside the object when it is called. Writing emits the same four names in list order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ContentRatingPreferencesQuery.ContentRatingPreference

internal object CategoryAdapter : Adapter<ContentRatingPreference> {
    val RESPONSE_NAMES = listOf("id", "displayName", "sortOrder", "byline")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentRatingPreference {
        var id: String? = null
        var displayName: String? = null
        var sortOrder: Int? = null
        var byline: String? = null
        while (true) {
            // selectName gives the position of the next name in RESPONSE_NAMES. Any other result,
            // such as -1 once no listed name remains, falls to else and ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> sortOrder = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> byline = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field that is still null here goes to missingField, which throws, so an object without
        // sortOrder fails instead of giving a partial model.
        return ContentRatingPreference(
                id = id ?: missingField(reader, "id"),
                displayName = displayName ?: missingField(reader, "displayName"),
                sortOrder = sortOrder ?: missingField(reader, "sortOrder"),
                byline = byline ?: missingField(reader, "byline")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRatingPreference) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("displayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        writer.name("sortOrder")
        IntAdapter.toJson(writer, customScalarAdapters, value.sortOrder)
        writer.name("byline")
        StringAdapter.toJson(writer, customScalarAdapters, value.byline)
    }
}
