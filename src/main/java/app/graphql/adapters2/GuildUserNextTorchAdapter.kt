/*
 * Reads and writes the top-level data of the next-torch query, which holds a single
 * guildUserNextTorch object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.GuildUserNextTorchQuery.GuildUserNextTorch
import app.graphql3.GuildUserNextTorchQuery.Data

internal object GuildUserNextTorchAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("guildUserNextTorch")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var guildUserNextTorch: GuildUserNextTorch? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) is the buffered object wrapper, and nullable() turns a JSON null into
                // a null field. If the name never arrives, the field also stays null, so Data is
                // built without an error in both cases.
                0 -> guildUserNextTorch = app.graphql.adapters2.TypenameValueAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                guildUserNextTorch = guildUserNextTorch
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("guildUserNextTorch")
        app.graphql.adapters2.TypenameValueAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.guildUserNextTorch)
    }
}
