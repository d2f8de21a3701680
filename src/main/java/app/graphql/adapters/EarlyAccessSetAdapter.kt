/*
 * Maps the top-level data of GuildEarlyAccessSetQuery, a single guildEarlyAccessSetCollection
 * field, between JSON and GuildEarlyAccessSetQuery.Data. The nested object is handed to
 * ItemsAdapter2.
 */
package app.graphql.adapters

import app.graphql.GuildEarlyAccessSetQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object EarlyAccessSetAdapter : Adapter<GuildEarlyAccessSetQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("guildEarlyAccessSetCollection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildEarlyAccessSetQuery.Data {
    var guildEarlyAccessSetCollection: GuildEarlyAccessSetQuery.GuildEarlyAccessSetCollection? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Because of the nullable wrapper, a JSON null yields null rather than an error.
        0 -> guildEarlyAccessSetCollection = ItemsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the items adapters, this one makes no missingField check. An absent key also leaves
    // the collection null, so Data is built whether or not the key was sent.
    return GuildEarlyAccessSetQuery.Data(
      guildEarlyAccessSetCollection = guildEarlyAccessSetCollection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildEarlyAccessSetQuery.Data) {
    writer.name("guildEarlyAccessSetCollection")
    ItemsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.guildEarlyAccessSetCollection)
  }
}
