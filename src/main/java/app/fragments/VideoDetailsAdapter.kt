/*
 * Converts StoriesFragment.Video to and from JSON, and ProjectVideoAdapter calls it for a node's
 * video. Scalar fields are read directly. The nested source and watchPosition objects go to
 * CreditsMarkerAdapter and WatchPositionAdapter2, each wrapped in obj() and nullable(). No field
 * is required, so absent keys just leave nulls.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.StoriesFragment.Video
import app.fragments.StoriesFragment.Source
import app.fragments.StoriesFragment.WatchPosition

object VideoDetailsAdapter : Adapter<Video> {
    /**
     * Branch numbers in fromJson are positions in this list, so the two must change together.
     */
    val RESPONSE_NAMES = listOf<String>("guid", "posterCloudinaryPath", "source", "subtitle", "title", "watchPosition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video {
        var guid: String? = null
        var posterCloudinaryPath: String? = null
        var source: Source? = null
        var subtitle: String? = null
        var title: String? = null
        var watchPosition: WatchPosition? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> posterCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // StoriesFragment.Source is read here through CreditsMarkerAdapter, not
                // VideoAdapter, which handles the different EpisodeFragment.Source type.
                2 -> source = CreditsMarkerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // WatchPositionAdapter2 handles StoriesFragment.WatchPosition here, while
                // WatchPositionAdapter handles the EpisodeFragment type of the same name.
                5 -> watchPosition = WatchPositionAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Video(guid, posterCloudinaryPath, source, subtitle, title, watchPosition)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Video) {
        // Keys are written in RESPONSE_NAMES order without braces, which obj() in the caller
        // provides.
        writer.name("guid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)

        writer.name("posterCloudinaryPath")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.posterCloudinaryPath)

        writer.name("source")
        CreditsMarkerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.source)

        writer.name("subtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("watchPosition")
        WatchPositionAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.watchPosition)
    }
}
