/*
 * Maps the top-level data of TorchResultsQuery, a single nullable torchVoteScoreAndConfidence
 * object, to and from JSON. Both directions hand the object itself to ScoreConfidenceAdapter
 * through obj().nullable(). A JSON null or a missing key gives Data with that field null, and
 * toJson writes an explicit null in that case.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.TorchResultsQuery

object TorchVoteScoreAdapter : Adapter<TorchResultsQuery.Data> {
  val RESPONSE_NAMES = listOf("torchVoteScoreAndConfidence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorchResultsQuery.Data {
    var torchVoteScoreAndConfidence: TorchResultsQuery.TorchVoteScoreAndConfidence? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> torchVoteScoreAndConfidence = ScoreConfidenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return TorchResultsQuery.Data(
            torchVoteScoreAndConfidence = torchVoteScoreAndConfidence
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TorchResultsQuery.Data) {
    writer.name("torchVoteScoreAndConfidence")
    ScoreConfidenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.torchVoteScoreAndConfidence)
  }
}
