/*
 * Writes a TorchVoteInput into a JSON object the caller has opened; reading one back always throws
 * IllegalStateException. torchId is written every time. Each of the thirteen optional fields then
 * follows in a fixed order, but only when it is Optional.Present. A vote that sets only torchId
 * and willInvest = Present(true) therefore comes out as {"torchId": ..., "willInvest": true}, with
 * every other key left out.
 */
package graphql.adapters

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import com.apollographql.apollo.api.present
import app.graphql.types.TorchVoteInput

/**
 * JSON adapter for [TorchVoteInput].
 *
 * Serializes only input fields to the GraphQL wire format.
 */
internal object TorchInputAdapter : Adapter<TorchVoteInput> {
    /**
     * Always throws, so this adapter can only serialize; a TorchVoteInput is never read from a
     * response through it.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TorchVoteInput =
        throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TorchVoteInput,
    ) {
        // torchId has no Optional wrapper and goes through the non-null StringAdapter, so it is
        // the one key present in every written vote.
        writer.name("torchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.torchId)
        if (value.alignment is com.apollographql.apollo.api.Optional.Present) {
            writer.name("alignment")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.alignment)
        }
        if (value.alignReason is com.apollographql.apollo.api.Optional.Present) {
            writer.name("alignReason")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.alignReason)
        }
        if (value.interest is com.apollographql.apollo.api.Optional.Present) {
            writer.name("interest")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.interest)
        }
        if (value.willInvest is com.apollographql.apollo.api.Optional.Present) {
            writer.name("willInvest")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.willInvest)
        }
        // investAmount uses the nullable Int adapter: Present(500) writes 500, and Present(null)
        // writes null. It is written independently of willInvest, so either key can appear without
        // the other.
        if (value.investAmount is com.apollographql.apollo.api.Optional.Present) {
            writer.name("investAmount")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.investAmount)
        }
        if (value.comment is com.apollographql.apollo.api.Optional.Present) {
            writer.name("comment")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.comment)
        }
        if (value.isCommentPublic is com.apollographql.apollo.api.Optional.Present) {
            writer.name("isCommentPublic")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isCommentPublic)
        }
        if (value.unfinishedReason is com.apollographql.apollo.api.Optional.Present) {
            writer.name("unfinishedReason")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.unfinishedReason)
        }
        // ageGroups is written as one nullable string rather than a list, so Present("a") writes
        // "ageGroups": "a".
        if (value.ageGroups is com.apollographql.apollo.api.Optional.Present) {
            writer.name("ageGroups")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ageGroups)
        }
        // skipped, watchComplete and watchLater are independent nullable booleans, and each is
        // written only when Present. Present(false) still sends false rather than omitting the
        // key.
        if (value.skipped is com.apollographql.apollo.api.Optional.Present) {
            writer.name("skipped")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.skipped)
        }
        if (value.watchComplete is com.apollographql.apollo.api.Optional.Present) {
            writer.name("watchComplete")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.watchComplete)
        }
        if (value.watchLater is com.apollographql.apollo.api.Optional.Present) {
            writer.name("watchLater")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.watchLater)
        }
        if (value.experiment is com.apollographql.apollo.api.Optional.Present) {
            writer.name("experiment")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.experiment)
        }
    }
}
