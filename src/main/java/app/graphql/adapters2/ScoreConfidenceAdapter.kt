/*
 * Converts a score-and-confidence object between JSON and TorchVoteScoreAndConfidence. score and
 * confidence are optional integers, and tiers is an optional list of optional entries decoded by
 * VoteRangeAdapter. No field is required, so an empty object gives all nulls.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchResultsQuery.TorchVoteScoreAndConfidence
import app.graphql3.TorchResultsQuery.Tier

internal object ScoreConfidenceAdapter : Adapter<TorchVoteScoreAndConfidence> {
    val RESPONSE_NAMES = listOf("score", "confidence", "tiers")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorchVoteScoreAndConfidence {
        var score: Int? = null
        var confidence: Int? = null
        var tiers: List<Tier?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter returns null for a JSON null, so a score of 0 stays distinct
                // from a score that was never given.
                0 -> score = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> confidence = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // For tiers, the inner nullable() admits null entries, list() reads the array, and
                // the outer nullable() admits a null array.
                2 -> tiers = app.graphql.adapters2.VoteRangeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TorchVoteScoreAndConfidence(
                score = score,
                confidence = confidence,
                tiers = tiers
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TorchVoteScoreAndConfidence) {
        writer.name("score")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
        writer.name("confidence")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.confidence)
        writer.name("tiers")
        app.graphql.adapters2.VoteRangeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tiers)
    }
}
