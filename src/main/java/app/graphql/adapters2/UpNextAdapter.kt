/*
 * Converts AllProjectsQuery.OnEpisode, which holds a single nullable upNext object, by handing
 * that nested object to TorchScoreDataAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllProjectsQuery

object UpNextAdapter : Adapter<AllProjectsQuery.OnEpisode> {
  val RESPONSE_NAMES = listOf("upNext")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllProjectsQuery.OnEpisode {
    var upNext: AllProjectsQuery.UpNext? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the upNext object before TorchScoreDataAdapter reads it, and
        // nullable() turns a JSON null into a null upNext.
        0 -> upNext = TorchScoreDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return AllProjectsQuery.OnEpisode(upNext)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllProjectsQuery.OnEpisode) {
    writer.name("upNext")
    TorchScoreDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.upNext)
  }
}
