/*
 * Writes the optional skipKids and onlyNew variables of the next-torch query. Each is written only
 * when it is Optional.Present, so an absent value produces no key at all.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.GuildUserNextTorchQuery

object SkipFlagsInputAdapter {
    fun writeSkipFlags(writer: JsonWriter, value: GuildUserNextTorchQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // A Present value that wraps null still writes the key with a JSON null, which is
        // different from leaving the key out.
        if (value.skipKids is Optional.Present) {
            writer.name("skipKids")
            // present() unwraps the Optional before the boolean adapter writes the value.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.skipKids)
        }
        if (value.onlyNew is Optional.Present) {
            writer.name("onlyNew")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.onlyNew)
        }
    }
}
