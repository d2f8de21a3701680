/*
 * Maps EpisodeScenesQuery.Episode, whose one field is an optional list of moments, to and from
 * JSON. It is the inner adapter EpisodeAdapter uses for the episode object. It passes each moment
 * to VideoItemAdapter through obj(), nullable(), list() and nullable(), so both the list and its
 * entries may be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeScenesQuery

object MomentsAdapter : Adapter<EpisodeScenesQuery.Episode> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "moments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeScenesQuery.Episode {
        var _moments: List<EpisodeScenesQuery.Moment?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An empty array yields an empty list, not null.
                0 -> _moments =
                    VideoItemAdapter.obj().nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        return EpisodeScenesQuery.Episode(
            moments = _moments,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: EpisodeScenesQuery.Episode) {
        writer.name("moments")
        VideoItemAdapter.obj().nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.moments)
    }
}
