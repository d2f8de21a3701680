package app.graphql.adapters2

import app.graphql3.GuildUserNextTorchQuery
import ng.Adapters
import ng.CustomScalarAdapters
import ng.Optional
import rg.JsonWriter

object SkipFlagsInputAdapter {
    /**
     * Each flag is written only when Optional.Present; an absent flag leaves its key out, while
     * Present(null) sends an explicit null.
     */
    fun writeSkipFlags(writer: JsonWriter, value: GuildUserNextTorchQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        if (value.skipKids is Optional.Present) {
            writer.name("skipKids")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.skipKids)
        }
        if (value.onlyNew is Optional.Present) {
            writer.name("onlyNew")
            Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters, value.onlyNew)
        }
    }
}
