package app.graphql.adapters2

import app.graphql3.EpisodeScenesQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object EpisodeAdapter : a_2<EpisodeScenesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "episode"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): EpisodeScenesQuery.Data {
        var _episode: EpisodeScenesQuery.Episode? = null

        // Only "episode" is mapped. If it never arrives, Data is built with episode = null rather
        // than failing.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _episode = b_2.b(b_2.c(MomentsAdapter, false)).a(reader,
                  customScalarAdapters)
                else -> break
            }
        }

        return EpisodeScenesQuery.Data(
            episode = _episode,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: EpisodeScenesQuery.Data) {
        writer.u1("episode")
        // This mirrors the chain in a(), so a written value reads back with the same wrapping.
        b_2.b(b_2.c(MomentsAdapter, false)).b(writer, customScalarAdapters, value.episode)
    }
}
