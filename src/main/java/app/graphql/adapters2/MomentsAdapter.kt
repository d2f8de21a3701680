package app.graphql.adapters2

import app.graphql3.EpisodeScenesQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object MomentsAdapter : a_2<EpisodeScenesQuery.Episode> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "moments"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): EpisodeScenesQuery.Episode {
        var _moments: List<EpisodeScenesQuery.Moment?>? = null

        // f1's result is matched against RESPONSE_NAMES indexes. Anything but 0 ends the loop, so
        // moments stays null when absent.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _moments =
                    b_2.b(b_2.a(b_2.b(b_2.c(VideoItemAdapter, false)))).a(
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

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: EpisodeScenesQuery.Episode) {
        writer.u1("moments")
        // This uses the same wrapper chain as a(), so the "moments" list is read and written with
        // the same shape.
        b_2.b(b_2.a(b_2.b(b_2.c(VideoItemAdapter, false)))).b(writer,
          customScalarAdapters, value.moments)
    }
}
