package app.fragments

import app.fragments.StoriesFragment.Video
import app.fragments.StoriesFragment.VideoSource
import app.fragments.StoriesFragment.VideoWatchPosition

/**
 * Serves StoriesFragment videos. Its source uses CreditsMarkerAdapter and its watch position uses
 * WatchPositionAdapter2, so changes to the EpisodeFragment adapters don't carry over here.
 */
object VideoDetailsAdapter : ng.a_2<Video> {
    val RESPONSE_NAMES = listOf<String>("guid", "posterCloudinaryPath", "source", "subtitle", "title", "watchPosition")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): Video {
        var guid: String? = null
        var posterCloudinaryPath: String? = null
        var source: VideoSource? = null
        var subtitle: String? = null
        var title: String? = null
        var watchPosition: VideoWatchPosition? = null

        // Cases 0 to 5 follow RESPONSE_NAMES. Any other index ends the loop, and all six fields
        // may end up null.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> guid = ng.b_2.i.a(reader, customScalarAdapters)
                1 -> posterCloudinaryPath = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                2 -> source = ng.b_2.b(ng.b_2.d(CreditsMarkerAdapter, false, 1, null)).a(reader, customScalarAdapters)
                3 -> subtitle = ng.b_2.i.a(reader, customScalarAdapters)
                4 -> title = ng.b_2.i.a(reader, customScalarAdapters)
                5 -> watchPosition = ng.b_2.b(ng.b_2.d(WatchPositionAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Video(guid, posterCloudinaryPath, source, subtitle, title, watchPosition)
    }

    /**
     * The write order matches RESPONSE_NAMES.
     */
    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: Video) {
        writer.u1("guid")
        ng.b_2.i.b(writer, customScalarAdapters, value.guid)

        writer.u1("posterCloudinaryPath")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.posterCloudinaryPath)

        writer.u1("source")
        ng.b_2.b(ng.b_2.d(CreditsMarkerAdapter, false, 1, null)).b(writer, customScalarAdapters, value.source)

        writer.u1("subtitle")
        ng.b_2.i.b(writer, customScalarAdapters, value.subtitle)

        writer.u1("title")
        ng.b_2.i.b(writer, customScalarAdapters, value.title)

        writer.u1("watchPosition")
        ng.b_2.b(ng.b_2.d(WatchPositionAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.watchPosition)
    }
}
