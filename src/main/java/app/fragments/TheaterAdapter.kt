package app.fragments

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

/**
 * Reads and writes ProjectFragment. Nested objects go through PhaseAdapter, MetadataAdapter,
 * TypenameWithLinkAdapter, SeasonAdapter, MediaPageItemAdapter and GuidAdapter.
 */
object TheaterAdapter : ng.a_2<ProjectFragment> {
    /**
     * There are 25 names at positions 0 to 24, and each position is the branch number in the
     * reader. For example, "phases" is 19 and "continueWatching" is 24. Adding or removing a name
     * renumbers every branch after it. The writer emits the names in this same order.
     */
    val RESPONSE_FIELDS = listOf(
        "id",
        "name",
        "slug",
        "theaterDescription",
        "logoCloudinaryPath",
        "discoveryPosterCloudinaryPath",
        "discoveryPosterLandscapeCloudinaryPath",
        "discoveryPosterTransformation",
        "pifExplainerText",
        "pifExplainerVideoUrl",
        "pifAvatar",
        "pifBackgroundImage",
        "pifDeepLink",
        "pifEnabled",
        "storeUrl",
        "deepLink",
        "projectType",
        "releaseDate",
        "lastWatchedAt",
        "phases",
        "metadata",
        "currentLivestream",
        "seasons",
        "videos",
        "continueWatching",
    )

    override fun a(reader: rg.f_2, customScalarAdapters: ng.y_2): ProjectFragment {
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        var theaterDescription: String? = null
        var logoCloudinaryPath: String? = null
        var discoveryPosterCloudinaryPath: String? = null
        var discoveryPosterLandscapeCloudinaryPath: String? = null
        var discoveryPosterTransformation: String? = null
        var pifExplainerText: String? = null
        var pifExplainerVideoUrl: String? = null
        var pifAvatar: String? = null
        var pifBackgroundImage: String? = null
        var pifDeepLink: String? = null
        var pifEnabled: Boolean? = null
        var storeUrl: String? = null
        var deepLink: String? = null
        var projectType: String? = null
        var releaseDate: Timestamp? = null
        var lastWatchedAt: Timestamp? = null
        var phases: List<ProjectFragment.Phase>? = null
        var metadata: ProjectFragment.Metadata? = null
        var currentLivestream: ProjectFragment.CurrentLivestream? = null
        var seasons: List<ProjectFragment.Season?>? = null
        var videos: List<ProjectFragment.MediaPageItem?>? = null
        var continueWatching: ProjectFragment.Guid? = null
        // Fields may arrive in any order. Any result outside 0..24 ends the loop, and unseen
        // fields stay null.
        while (true) {
            when (reader.f1(RESPONSE_FIELDS)) {
                0 -> id = ng.b_2.i.a(reader, customScalarAdapters)
                1 -> name = ng.b_2.i.a(reader, customScalarAdapters)
                2 -> slug = ng.b_2.i.a(reader, customScalarAdapters)
                3 -> theaterDescription = ng.b_2.i.a(reader, customScalarAdapters)
                // These four image paths use a different adapter chain from the plain string
                // fields around them. Keep the writer's chain for each field identical.
                4 -> logoCloudinaryPath = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                5 -> discoveryPosterCloudinaryPath = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                6 -> discoveryPosterLandscapeCloudinaryPath = ng.b_2.i.a(reader, customScalarAdapters)
                7 -> discoveryPosterTransformation = ng.b_2.i.a(reader, customScalarAdapters)
                8 -> pifExplainerText = ng.b_2.i.a(reader, customScalarAdapters)
                9 -> pifExplainerVideoUrl = ng.b_2.i.a(reader, customScalarAdapters)
                10 -> pifAvatar = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                11 -> pifBackgroundImage = ng.b_2.b(ng.b_2.a).a(reader, customScalarAdapters)
                12 -> pifDeepLink = ng.b_2.i.a(reader, customScalarAdapters)
                13 -> pifEnabled = ng.b_2.l.a(reader, customScalarAdapters)
                14 -> storeUrl = ng.b_2.i.a(reader, customScalarAdapters)
                15 -> deepLink = ng.b_2.i.a(reader, customScalarAdapters)
                16 -> projectType = ng.b_2.i.a(reader, customScalarAdapters)
                17 -> releaseDate = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                18 -> lastWatchedAt = ng.b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters)
                // phases is the only list without the outer wrapper used by seasons and videos.
                // Its elements are non-null Phase values.
                19 -> phases = ng.b_2.a(ng.b_2.c(PhaseAdapter, false)).a(reader, customScalarAdapters)
                20 -> metadata = ng.b_2.b(ng.b_2.c(MetadataAdapter, false)).a(reader, customScalarAdapters)
                // TypenameWithLinkAdapter rewinds the reader to parse the livestream fragment, so
                // it consumes the whole nested object itself.
                21 -> currentLivestream = ng.b_2.b(ng.b_2.c(TypenameWithLinkAdapter, true)).a(reader, customScalarAdapters)
                // seasons and videos may be absent and may hold null entries. SeasonAdapter in
                // turn reads episodes through TypenameWithRefAdapter.
                22 -> seasons = ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.c(SeasonAdapter, false)))).a(reader, customScalarAdapters)
                23 -> videos = ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.c(MediaPageItemAdapter, false)))).a(reader, customScalarAdapters)
                24 -> continueWatching = ng.b_2.b(ng.b_2.c(GuidAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // phases is the only field checked here. It runs after the loop because the field can
        // appear anywhere in the object. Every other field may stay null.
        if (phases == null) {
            ng.f_2.a(reader, "phases")
        }
        return ProjectFragment(id, name, slug, theaterDescription, logoCloudinaryPath, discoveryPosterCloudinaryPath, discoveryPosterLandscapeCloudinaryPath, discoveryPosterTransformation, pifExplainerText, pifExplainerVideoUrl, pifAvatar, pifBackgroundImage, pifDeepLink, pifEnabled, storeUrl, deepLink, projectType, releaseDate, lastWatchedAt, phases, metadata, currentLivestream, seasons, videos, continueWatching)
    }

    /**
     * Writes all 25 names in RESPONSE_FIELDS order, whatever each value is.
     */
    override fun b(writer: rg.g_2, customScalarAdapters: ng.y_2, value: ProjectFragment) {
        writer.u1("id")
        ng.b_2.i.b(writer, customScalarAdapters, value.id)
        writer.u1("name")
        ng.b_2.i.b(writer, customScalarAdapters, value.name)
        writer.u1("slug")
        ng.b_2.i.b(writer, customScalarAdapters, value.slug)
        writer.u1("theaterDescription")
        ng.b_2.i.b(writer, customScalarAdapters, value.theaterDescription)
        writer.u1("logoCloudinaryPath")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.logoCloudinaryPath)
        writer.u1("discoveryPosterCloudinaryPath")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.discoveryPosterCloudinaryPath)
        writer.u1("discoveryPosterLandscapeCloudinaryPath")
        ng.b_2.i.b(writer, customScalarAdapters, value.discoveryPosterLandscapeCloudinaryPath)
        writer.u1("discoveryPosterTransformation")
        ng.b_2.i.b(writer, customScalarAdapters, value.discoveryPosterTransformation)
        writer.u1("pifExplainerText")
        ng.b_2.i.b(writer, customScalarAdapters, value.pifExplainerText)
        writer.u1("pifExplainerVideoUrl")
        ng.b_2.i.b(writer, customScalarAdapters, value.pifExplainerVideoUrl)
        writer.u1("pifAvatar")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.pifAvatar)
        writer.u1("pifBackgroundImage")
        ng.b_2.b(ng.b_2.a).b(writer, customScalarAdapters, value.pifBackgroundImage)
        writer.u1("pifDeepLink")
        ng.b_2.i.b(writer, customScalarAdapters, value.pifDeepLink)
        writer.u1("pifEnabled")
        ng.b_2.l.b(writer, customScalarAdapters, value.pifEnabled)
        writer.u1("storeUrl")
        ng.b_2.i.b(writer, customScalarAdapters, value.storeUrl)
        writer.u1("deepLink")
        ng.b_2.i.b(writer, customScalarAdapters, value.deepLink)
        writer.u1("projectType")
        ng.b_2.i.b(writer, customScalarAdapters, value.projectType)
        writer.u1("releaseDate")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.releaseDate)
        writer.u1("lastWatchedAt")
        ng.b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.lastWatchedAt)
        writer.u1("phases")
        ng.b_2.a(ng.b_2.c(PhaseAdapter, false)).b(writer, customScalarAdapters, value.phases)
        writer.u1("metadata")
        ng.b_2.b(ng.b_2.c(MetadataAdapter, false)).b(writer, customScalarAdapters, value.metadata)
        writer.u1("currentLivestream")
        ng.b_2.b(ng.b_2.c(TypenameWithLinkAdapter, true)).b(writer, customScalarAdapters, value.currentLivestream)
        writer.u1("seasons")
        ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.c(SeasonAdapter, false)))).b(writer, customScalarAdapters, value.seasons)
        writer.u1("videos")
        ng.b_2.b(ng.b_2.a(ng.b_2.b(ng.b_2.c(MediaPageItemAdapter, false)))).b(writer, customScalarAdapters, value.videos)
        writer.u1("continueWatching")
        ng.b_2.b(ng.b_2.c(GuidAdapter, false)).b(writer, customScalarAdapters, value.continueWatching)
    }
}
