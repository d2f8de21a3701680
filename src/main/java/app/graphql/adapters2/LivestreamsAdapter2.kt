package app.graphql.adapters2

import app.graphql3.AllLivestreamsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object LivestreamsAdapter2 : a_2<AllLivestreamsQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "livestreams"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): AllLivestreamsQuery.Project {
        var _livestreams: List<AllLivestreamsQuery.Livestream?>? = null

        // The loop reads until f1 returns something other than 0. If "livestreams" never arrives,
        // the list stays null.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _livestreams =
                    b_2.b(b_2.a(b_2.b(b_2.c(ShowDataAdapter, true)))).a(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        return AllLivestreamsQuery.Project(
            livestreams = _livestreams,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: AllLivestreamsQuery.Project) {
        // This uses the same ShowDataAdapter chain with true as a(), so read and write use the
        // same list shape.
        writer.u1("livestreams")
        b_2.b(b_2.a(b_2.b(b_2.c(ShowDataAdapter, true)))).b(writer,
          customScalarAdapters, value.livestreams)
    }
}
