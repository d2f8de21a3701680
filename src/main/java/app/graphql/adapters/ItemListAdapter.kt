/*
 * Converts the rails collection of GuildLandingScreenQuery to and from a JSON object whose "items"
 * array is read and written entry by entry through RailAdapter2, with null entries allowed.
 */
package app.graphql.adapters

import app.graphql.GuildLandingScreenQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemListAdapter : Adapter<GuildLandingScreenQuery.RailsCollection> {
    val RESPONSE_NAMES = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildLandingScreenQuery.RailsCollection {
        var items: List<GuildLandingScreenQuery.Item1?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each entry before handing it to RailAdapter2, unlike the plain
                // obj() used by the other list adapters here. toJson uses the same chain, so both
                // directions treat entries alike.
                0 -> items = RailAdapter2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "items" key makes missingField throw.
        return GuildLandingScreenQuery.RailsCollection(
            items = items ?: missingField(reader, "items")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildLandingScreenQuery.RailsCollection) {
        writer.name("items")
        RailAdapter2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.items)
    }
}
