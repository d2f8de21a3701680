/*
 * Reads and writes the top-level data of the content rating preferences query, whose only field is
 * elveRioChoices. The nested value goes to ContentRatingPreferencesAdapter wrapped by obj(), which
 * opens and closes the JSON object around it.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ContentRatingPreferencesQuery
import app.graphql3.ContentRatingPreferencesQuery.ElveRioChoices

/**
 * Top-level data for the content rating query, where elveRioChoices is required.
 */
internal object ElveRioChoicesAdapter : Adapter<ContentRatingPreferencesQuery.Data> {
    val RESPONSE_NAMES = listOf("elveRioChoices")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentRatingPreferencesQuery.Data {
        var elveRioChoices: ElveRioChoices? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> elveRioChoices = app.graphql.adapters2.ContentRatingPreferencesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the elveRioChoices name never appeared, the slot is still null and missingField
        // throws instead of building Data.
        return ContentRatingPreferencesQuery.Data(
                elveRioChoices = elveRioChoices ?: missingField(reader, "elveRioChoices")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentRatingPreferencesQuery.Data) {
        writer.name("elveRioChoices")
        app.graphql.adapters2.ContentRatingPreferencesAdapter.obj().toJson(writer, customScalarAdapters, value.elveRioChoices)
    }
}
