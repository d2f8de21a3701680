/*
 * Reads and writes the top-level data of the torch vote state query, whose single
 * guildUserTorchVote object is decoded by VoteAnswersAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchVoteStateQuery.Data
import app.graphql3.TorchVoteStateQuery.GuildUserTorchVote

internal object GuildUserTorchVoteAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("guildUserTorchVote")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var guildUserTorchVote: GuildUserTorchVote? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() accepts a JSON null for the vote, and an absent name also leaves it
                // null, so neither case reaches missingField or throws.
                0 -> guildUserTorchVote = app.graphql.adapters2.VoteAnswersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                guildUserTorchVote = guildUserTorchVote
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("guildUserTorchVote")
        app.graphql.adapters2.VoteAnswersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.guildUserTorchVote)
    }
}
