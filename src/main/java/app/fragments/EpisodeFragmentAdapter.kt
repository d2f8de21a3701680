package app.fragments

/**
 * Reads and writes EpisodeFragment one field at a time. The constructor at the end takes the 21
 * named fields followed by the prerelease fragment.
 */
object EpisodeFragmentAdapter : ng.a_2<EpisodeFragment> {
    /**
     * The case numbers in the read loop are positions in this list. Inserting or reordering a name
     * means renumbering every later case and keeping the writer's order in step.
     */
    val RESPONSE_NAMES = listOf<String>("__typename", "guid", "description", "episodeNumber", "id", "name",
            "posterCloudinaryPath", "posterLandscapeCloudinaryPath", "projectSlug", "seasonId", "seasonNumber", "slug",
            "subtitle", "vaSlug", "vmapUrl", "isTrailerM3u8", "introStartTime", "introEndTime", "source",
            "watchPosition", "upNext")

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): EpisodeFragment {
        // Every field starts null and stays null if its name never arrives. A name seen twice
        // keeps its last value.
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
        var source: EpisodeFragment.EpisodeSource? = null
        var watchPosition: EpisodeFragment.EpisodeWatchPosition? = null
        var upNext: EpisodeFragment.UpNext? = null
        var prereleaseMetadataFragment: PrereleaseMetadataFragment? = null

        // Names can arrive in any order. The loop ends on the first index outside 0 to 20.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> typename = ng.b_2.a.a(reader, customScalarAdapters)
                1 -> guid = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> description = ng.b_2.i.a(reader, customScalarAdapters)
                3 -> episodeNumber = ng.b_2.k.a(reader, customScalarAdapters)
                4 -> id = ng.b_2.i.a(reader, customScalarAdapters)
                5 -> name = ng.b_2.i.a(reader, customScalarAdapters)
                // Both poster paths go through ng.b_2.b around the same inner adapter that
                // __typename uses, unlike the other string fields.
                6 -> posterCloudinaryPath = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                7 -> posterLandscapeCloudinaryPath = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                8 -> projectSlug = ng.b_2.i.a(reader, customScalarAdapters)
                9 -> seasonId = ng.b_2.i.a(reader, customScalarAdapters)
                10 -> seasonNumber = ng.b_2.k.a(reader, customScalarAdapters)
                11 -> slug = ng.b_2.i.a(reader, customScalarAdapters)
                12 -> subtitle = ng.b_2.i.a(reader, customScalarAdapters)
                13 -> vaSlug = ng.b_2.i.a(reader, customScalarAdapters)
                14 -> vmapUrl = ng.b_2.i.a(reader, customScalarAdapters)
                15 -> isTrailerM3u8 = ng.b_2.l.a(reader, customScalarAdapters)
                16 -> introStartTime = ng.b_2.k.a(reader, customScalarAdapters)
                17 -> introEndTime = ng.b_2.k.a(reader, customScalarAdapters)
                18 -> source = ng.b_2.b(ng.b_2.d(VideoAdapter, false, 1, null)).a(reader, customScalarAdapters)
                19 -> watchPosition = ng.b_2.b(ng.b_2.d(WatchPositionAdapter, false, 1, null)).a(reader, customScalarAdapters)
                20 -> upNext = ng.b_2.b(ng.b_2.d(SeasonRefAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The prerelease fragment is read only after all named fields, and only when the
        // "includePrerelease" check passes. Otherwise it reaches the constructor as null.
        if (ng.l_2.a(ng.l_2.d("includePrerelease"), customScalarAdapters.c, null, customScalarAdapters.d, null)) {
            reader.n()
            prereleaseMetadataFragment = AvailabilityAdapter.a(reader, customScalarAdapters)
        }
        // Only __typename is checked for absence. Every other field may reach the constructor as
        // null.
        if (typename == null) {
            ng.f_2.a(reader, "__typename")
        }
        return EpisodeFragment(typename, guid, description, episodeNumber, id, name, posterCloudinaryPath, posterLandscapeCloudinaryPath, projectSlug, seasonId, seasonNumber, slug, subtitle, vaSlug, vmapUrl, isTrailerM3u8, introStartTime, introEndTime, source, watchPosition, upNext, prereleaseMetadataFragment)
    }

    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: EpisodeFragment) {
        // Names are written in the same order as RESPONSE_NAMES.
        writer.u1("__typename")
        ng.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.u1("guid")
        ng.b_2.i.b(writer, customScalarAdapters, value.guid)

        writer.u1("description")
        ng.b_2.i.b(writer, customScalarAdapters, value.description)

        writer.u1("episodeNumber")
        ng.b_2.k.b(writer, customScalarAdapters, value.episodeNumber)

        writer.u1("id")
        ng.b_2.i.b(writer, customScalarAdapters, value.id)

        writer.u1("name")
        ng.b_2.i.b(writer, customScalarAdapters, value.name)

        writer.u1("posterCloudinaryPath")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.posterCloudinaryPath)

        writer.u1("posterLandscapeCloudinaryPath")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.posterLandscapeCloudinaryPath)

        writer.u1("projectSlug")
        ng.b_2.i.b(writer, customScalarAdapters, value.projectSlug)

        writer.u1("seasonId")
        ng.b_2.i.b(writer, customScalarAdapters, value.seasonId)

        writer.u1("seasonNumber")
        ng.b_2.k.b(writer, customScalarAdapters, value.seasonNumber)

        writer.u1("slug")
        ng.b_2.i.b(writer, customScalarAdapters, value.slug)

        writer.u1("subtitle")
        ng.b_2.i.b(writer, customScalarAdapters, value.subtitle)

        writer.u1("vaSlug")
        ng.b_2.i.b(writer, customScalarAdapters, value.vaSlug)

        writer.u1("vmapUrl")
        ng.b_2.i.b(writer, customScalarAdapters, value.vmapUrl)

        writer.u1("isTrailerM3u8")
        ng.b_2.l.b(writer, customScalarAdapters, value.isTrailerM3u8)

        writer.u1("introStartTime")
        ng.b_2.k.b(writer, customScalarAdapters, value.introStartTime)

        writer.u1("introEndTime")
        ng.b_2.k.b(writer, customScalarAdapters, value.introEndTime)

        writer.u1("source")
        ng.b_2.b(ng.b_2.d(VideoAdapter, false, 1, null)).b(writer, customScalarAdapters, value.source)

        writer.u1("watchPosition")
        ng.b_2.b(ng.b_2.d(WatchPositionAdapter, false, 1, null)).b(writer, customScalarAdapters, value.watchPosition)

        writer.u1("upNext")
        ng.b_2.b(ng.b_2.d(SeasonRefAdapter, false, 1, null)).b(writer, customScalarAdapters, value.upNext)
        // The prerelease fragment is written whenever it is present, without checking
        // "includePrerelease". No name is written before it, so its fields sit beside the ones
        // above.
        value.prereleaseMetadataFragment?.let {
            AvailabilityAdapter.b(writer, customScalarAdapters, it)
        }
    }
}
