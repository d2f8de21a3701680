/*
 * Converts torch vote answers between JSON and GuildUserTorchVote. There are nine optional fields:
 * alignment, interest, unfinishedReason and ageGroups as strings, investAmount as an integer, and
 * skipped, watchComplete, watchLater and finalized as booleans. Reading stores each name in a
 * local slot and builds the model from whatever arrived, and writing emits all nine names in list
 * order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchVoteStateQuery.GuildUserTorchVote

internal object VoteAnswersAdapter : Adapter<GuildUserTorchVote> {
    /**
     * The position of each name in this list is the index matched by a when branch in fromJson.
     * Inserting a name in the middle shifts every later branch, so a new name belongs at the end
     * with a matching branch.
     */
    val RESPONSE_NAMES = listOf("alignment", "interest", "investAmount", "unfinishedReason", "ageGroups", "skipped", "watchComplete", "watchLater", "finalized")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildUserTorchVote {
        var alignment: String? = null
        var interest: String? = null
        var investAmount: Int? = null
        var unfinishedReason: String? = null
        var ageGroups: String? = null
        var skipped: Boolean? = null
        var watchComplete: Boolean? = null
        var watchLater: Boolean? = null
        var finalized: Boolean? = null
        while (true) {
            // Any index outside 0 to 8, such as -1 once no listed name remains, falls to else and
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> alignment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> interest = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> investAmount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> unfinishedReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> ageGroups = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The booleans are read as nullable, so false and absent stay distinct. For
                // example, {"skipped":false} gives skipped=false while watchComplete, watchLater
                // and finalized stay null.
                5 -> skipped = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> watchComplete = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> watchLater = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> finalized = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field goes through missingField, so an empty object gives a GuildUserTorchVote with
        // all nine fields null.
        return GuildUserTorchVote(
                alignment = alignment,
                interest = interest,
                investAmount = investAmount,
                unfinishedReason = unfinishedReason,
                ageGroups = ageGroups,
                skipped = skipped,
                watchComplete = watchComplete,
                watchLater = watchLater,
                finalized = finalized
        )
    }

    /**
     * Null fields are written as explicit JSON nulls instead of being omitted, so every written
     * object carries all nine names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildUserTorchVote) {
        writer.name("alignment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.alignment)
        writer.name("interest")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.interest)
        writer.name("investAmount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.investAmount)
        writer.name("unfinishedReason")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.unfinishedReason)
        writer.name("ageGroups")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ageGroups)
        writer.name("skipped")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.skipped)
        writer.name("watchComplete")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.watchComplete)
        writer.name("watchLater")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.watchLater)
        writer.name("finalized")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.finalized)
    }
}
