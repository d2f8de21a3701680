package app.fragments

import app.fragments.StoriesFragment.VideoSource

/**
 * Same shape as VideoAdapter except that name replaces captions. Cases must keep the order of
 * RESPONSE_NAMES.
 */
object CreditsMarkerAdapter : ng.a_2<VideoSource> {
    val RESPONSE_NAMES = listOf<String>("credits", "duration", "name", "url")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): VideoSource {
        var credits: Int? = null
        var duration: Int? = null
        var name: String? = null
        var url: String? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> credits = ng.b_2.k.a(reader, customScalarAdapters)
                1 -> duration = ng.b_2.k.a(reader, customScalarAdapters)
                2 -> name = ng.b_2.i.a(reader, customScalarAdapters)
                3 -> url = ng.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is checked for absence, so all four may be null.
        return VideoSource(credits, duration, name, url)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: VideoSource) {

        writer.u1("credits")
        ng.b_2.k.b(writer, customScalarAdapters, value.credits)

        writer.u1("duration")
        ng.b_2.k.b(writer, customScalarAdapters, value.duration)

        writer.u1("name")
        ng.b_2.i.b(writer, customScalarAdapters, value.name)

        writer.u1("url")
        ng.b_2.i.b(writer, customScalarAdapters, value.url)
    }
}
