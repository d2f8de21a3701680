package app.graphql.adapters2

import app.graphql3.RecommendationsQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object DurationAdapter : a_2<RecommendationsQuery.Source> {
    val RESPONSE_NAMES: List<String> = listOf<String>(
        "duration"
    )

    override fun a(reader: f_2, customScalarAdapters: y_2): RecommendationsQuery.Source {
        // duration is an Int? and stays null when the key is absent. No default or range check is
        // applied.
        var _duration: Int? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> _duration = b_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecommendationsQuery.Source(
            duration = _duration,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: y_2,
                   value: RecommendationsQuery.Source) {
        writer.u1("duration")
        b_2.k.b(writer, customScalarAdapters, value.duration)
    }
}
