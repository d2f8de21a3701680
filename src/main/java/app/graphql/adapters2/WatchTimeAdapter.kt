/*
 * Writes the variables of LogTorchViewMutation: a required torchId string and an optional
 * watchTime.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.LogTorchViewMutation

object WatchTimeAdapter {
    fun write(
        writer: JsonWriter,
        value: LogTorchViewMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("torchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.torchId)

        // An absent watchTime omits the key entirely, while Optional.Present holding null writes
        // "watchTime": null through present() and NullableIntAdapter.
        if (value.watchTime is Optional.Present) {
            writer.name("watchTime")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.watchTime)
        }
    }
}
