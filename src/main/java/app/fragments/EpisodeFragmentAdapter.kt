/*
 * Converts an EpisodeFragment to and from JSON. All twenty-one listed keys are read in a single
 * pass, and the nested objects go to VideoAdapter, WatchPositionAdapter and SeasonRefAdapter. When
 * the includePrerelease variable is on, AvailabilityAdapter then reads the same object a second
 * time to fill prereleaseMetadataFragment. Only __typename is required, and every other listed
 * field ends up null when its key is absent. Writing mirrors reading: it emits the fixed keys
 * first and then adds the fragment's fields inline in the same object.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object EpisodeFragmentAdapter : Adapter<EpisodeFragment> {
    // Branch numbers in fromJson are positions in this list, so inserting a name here shifts every
    // later index, and the when branches must be renumbered to match.
    val RESPONSE_NAMES = listOf<String>("__typename", "guid", "description", "episodeNumber", "id", "name",
            "posterCloudinaryPath", "posterLandscapeCloudinaryPath", "projectSlug", "seasonId", "seasonNumber", "slug",
            "subtitle", "vaSlug", "vmapUrl", "isTrailerM3u8", "introStartTime", "introEndTime", "source",
            "watchPosition", "upNext")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeFragment {
        var typename: String? = null
        var guid: String? = null
        var description: String? = null
        var episodeNumber: Int? = null
        var id: String? = null
        var name: String? = null
        var posterCloudinaryPath: String? = null
        var posterLandscapeCloudinaryPath: String? = null
        var projectSlug: String? = null
        var seasonId: String? = null
        var seasonNumber: Int? = null
        var slug: String? = null
        var subtitle: String? = null
        var vaSlug: String? = null
        var vmapUrl: String? = null
        var isTrailerM3u8: Boolean? = null
        var introStartTime: Int? = null
        var introEndTime: Int? = null
        var source: EpisodeFragment.Source? = null
        var watchPosition: EpisodeFragment.WatchPosition? = null
        var upNext: EpisodeFragment.UpNext? = null
        // Not in RESPONSE_NAMES: only the second, rewound pass below fills it, and it stays null
        // when includePrerelease is off.
        var prereleaseMetadataFragment: PrereleaseMetadataFragment? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // __typename is read with StringAdapter, not wrapped in nullable(), so JSON null
                // is not accepted here; an absent key is caught after the loop.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> episodeNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> posterCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                7 -> posterLandscapeCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                8 -> projectSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> seasonId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> seasonNumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> vaSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                14 -> vmapUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> isTrailerM3u8 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                16 -> introStartTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                17 -> introEndTime = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Nested objects go through obj(), which consumes the braces around them, and
                // through nullable(), which turns JSON null into a null field without calling the
                // inner adapter.
                18 -> source = VideoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                19 -> watchPosition = WatchPositionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                20 -> upNext = SeasonRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is parsed unless includePrerelease is listed in
        // customScalarAdapters.falseVariables.
        if (variable("includePrerelease").evaluate(customScalarAdapters.falseVariables, null, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The loop above left the reader at the end of the object, so rewinding returns it to
            // the start; AvailabilityAdapter can then read the keys it needs, including ones this
            // adapter skipped or already consumed.
            reader.rewind()
            prereleaseMetadataFragment = AvailabilityAdapter.fromJson(reader, customScalarAdapters)
        }
        // missingField does not return, which is also what lets typename be passed below as a
        // non-null String.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        // Arguments are positional, so their order must follow EpisodeFragment's constructor; many
        // neighbouring fields share a type, so a swap would still compile.
        return EpisodeFragment(typename, guid, description, episodeNumber, id, name, posterCloudinaryPath, posterLandscapeCloudinaryPath, projectSlug, seasonId, seasonNumber, slug, subtitle, vaSlug, vmapUrl, isTrailerM3u8, introStartTime, introEndTime, source, watchPosition, upNext, prereleaseMetadataFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeFragment) {
        // toJson writes only keys and values with no braces, so the caller must already have
        // opened the object, for example through obj().
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("guid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("episodeNumber")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.episodeNumber)

        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("posterCloudinaryPath")
        // Null values, here and in every other field, are written as explicit JSON null and are
        // not left out.
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.posterCloudinaryPath)

        writer.name("posterLandscapeCloudinaryPath")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.posterLandscapeCloudinaryPath)

        writer.name("projectSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectSlug)

        writer.name("seasonId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.seasonId)

        writer.name("seasonNumber")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.seasonNumber)

        writer.name("slug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)

        writer.name("subtitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

        writer.name("vaSlug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.vaSlug)

        writer.name("vmapUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.vmapUrl)

        writer.name("isTrailerM3u8")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTrailerM3u8)

        writer.name("introStartTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.introStartTime)

        writer.name("introEndTime")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.introEndTime)

        writer.name("source")
        VideoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.source)

        writer.name("watchPosition")
        WatchPositionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.watchPosition)

        writer.name("upNext")
        SeasonRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.upNext)
        // The fragment's fields are written inline into this same object with no key of their own,
        // which matches how fromJson rewinds and reads them from that object; when the fragment is
        // null, nothing extra is written.
        value.prereleaseMetadataFragment?.let {
            AvailabilityAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
