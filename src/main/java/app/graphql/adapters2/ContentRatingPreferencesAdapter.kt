/*
 * Reads and writes the object that holds the list of content rating preferences, handing each list
 * element to CategoryAdapter wrapped as an object and then as a list. The one field is required:
 * fromJson fails through missingField if the key never arrives. writeValue writes the key and the
 * list into an object the caller has already opened.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ContentRatingPreferencesQuery

object ContentRatingPreferencesAdapter : Adapter<ContentRatingPreferencesQuery.ElveRioChoices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentRatingPreferencesQuery.ElveRioChoices {
        var _contentRatingPreferences: List<ContentRatingPreferencesQuery.ContentRatingPreference>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The elements are not wrapped in nullable(), which matches the non-null element
                // type of the declared list.
                0 -> _contentRatingPreferences = CategoryAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent key leaves the variable null and leads to missingField, so no partial object
        // is built. An empty JSON array counts as present and gives an empty list.
        return ContentRatingPreferencesQuery.ElveRioChoices(
            contentRatingPreferences = _contentRatingPreferences ?: missingField(reader, "contentRatingPreferences")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRatingPreferencesQuery.ElveRioChoices) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRatingPreferencesQuery.ElveRioChoices) {
        writer.name("contentRatingPreferences")
        CategoryAdapter.obj().list().toJson(writer, customScalarAdapters, value.contentRatingPreferences)
    }

    val RESPONSE_NAMES = listOf("contentRatingPreferences")
}
