package app.fragments

import app.fragments.EpisodeFragment.EpisodeSource

/**
 * EpisodeSource carries captions and has no name. StoriesFragment's VideoSource, handled by
 * CreditsMarkerAdapter, is the reverse.
 */
object VideoAdapter : ng.a_2<EpisodeSource> {
    val RESPONSE_NAMES = listOf<String>("captions", "credits", "duration", "url")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): EpisodeSource {
        var captions: String? = null
        var credits: Int? = null
        var duration: Int? = null
        var url: String? = null

        // Absent fields stay null and a repeated name keeps its last value. Any index beyond 3
        // ends the loop.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> captions = ng.b_2.i.a(reader, customScalarAdapters)
                1 -> credits = ng.b_2.k.a(reader, customScalarAdapters)
                2 -> duration = ng.b_2.k.a(reader, customScalarAdapters)
                3 -> url = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return EpisodeSource(captions, credits, duration, url)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: EpisodeSource) {
        writer.u1("captions")
        ng.b_2.i.b(writer, customScalarAdapters, value.captions)

        writer.u1("credits")
        ng.b_2.k.b(writer, customScalarAdapters, value.credits)

        writer.u1("duration")
        ng.b_2.k.b(writer, customScalarAdapters, value.duration)

        writer.u1("url")
        ng.b_2.i.b(writer, customScalarAdapters, value.url)
    }
}
