package app.graphql.adapters2

import app.graphql3.ContentRatingPreferencesQuery
import ng.Adapter
import ng.Adapters
import ng.Assertions
import ng.CustomScalarAdapters
import rg.JsonReader
import rg.JsonWriter

/**
 * The preferences list is required; each entry is read by CategoryAdapter and may not be null.
 */
object ContentRatingPreferencesAdapter : Adapter<ContentRatingPreferencesQuery.ElveRioChoices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentRatingPreferencesQuery.ElveRioChoices {
        var _contentRatingPreferences: List<CategoryFragment>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty JSON array gives an empty list, which passes the missing-field check.
                0 -> _contentRatingPreferences = Adapters.list(Adapters.obj(CategoryAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appeared, missingField throws instead of an object being returned.
        return ContentRatingPreferencesQuery.ElveRioChoices(
            contentRatingPreferences = _contentRatingPreferences ?: Assertions.missingField(reader, "contentRatingPreferences")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRatingPreferencesQuery.ElveRioChoices) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRatingPreferencesQuery.ElveRioChoices) {
        writer.name("contentRatingPreferences")
        Adapters.list(Adapters.obj(CategoryAdapter)).toJson(writer, customScalarAdapters, value.contentRatingPreferences)
    }

    val RESPONSE_NAMES = listOf("contentRatingPreferences")
}
