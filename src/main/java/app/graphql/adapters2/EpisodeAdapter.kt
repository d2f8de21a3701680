/*
 * Reads and writes the top-level data of EpisodeScenesQuery, which holds one optional episode
 * object. The episode is handed to MomentsAdapter through obj() and nullable(). JSON null yields a
 * null episode, and a present object is opened and closed around MomentsAdapter's own field loop.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.EpisodeScenesQuery

object EpisodeAdapter : Adapter<EpisodeScenesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "episode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeScenesQuery.Data {
        var _episode: EpisodeScenesQuery.Episode? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent key leaves _episode null, just as an explicit null does.
                0 -> _episode = MomentsAdapter.obj().nullable().fromJson(reader,
                  customScalarAdapters)
                else -> break
            }
        }

        return EpisodeScenesQuery.Data(
            episode = _episode,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                   value: EpisodeScenesQuery.Data) {
        writer.name("episode")
        MomentsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episode)
    }
}
