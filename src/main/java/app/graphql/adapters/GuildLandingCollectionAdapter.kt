/*
 * Maps the top-level data of GuildLandingScreenQuery to and from JSON, handing its one field,
 * guildLandingScreenCollection, to CollectionItemsAdapter wrapped as a nullable object. Unlike the
 * items adapters, fromJson has no required-field check, so a missing key and a JSON null both give
 * a null collection rather than an error.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GuildLandingCollectionAdapter : Adapter<GuildLandingScreenQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("guildLandingScreenCollection")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.Data {
        var guildLandingScreenCollection: GuildLandingScreenQuery.GuildLandingScreenCollection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> guildLandingScreenCollection = CollectionItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GuildLandingScreenQuery.Data(
            guildLandingScreenCollection = guildLandingScreenCollection,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.Data) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the key and its value, and the caller supplies the surrounding object braces. A
     * null collection is written as JSON null rather than left out.
     */
    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.Data) {
        writer.name("guildLandingScreenCollection")
        CollectionItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.guildLandingScreenCollection)
    }
}
