/*
 * Converts the main project fragment between Apollo JSON and ProjectFragment. fromJson walks the
 * object's keys, reading scalars directly and handing nested objects to PhaseAdapter,
 * MetadataAdapter, TypenameWithLinkAdapter, SeasonAdapter, MediaPageItemAdapter and GuidAdapter,
 * then builds the fragment from the collected locals. toJson writes all 25 keys back through the
 * same adapters in list order. Of the 25 fields only phases is required; every other one defaults
 * to null when its key is absent.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp

object TheaterAdapter : Adapter<ProjectFragment> {
    /**
     * The indices 0 through 24 in fromJson follow this list's order, so a name added or moved here
     * must be matched by renumbering the branches and by the positional constructor call.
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

    /**
     * The reader must already be inside the project object, since this method neither begins nor
     * ends it; callers either wrap the adapter with obj() or open the object themselves.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectFragment {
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
        var seasons: List<ProjectFragment.Season>? = null
        var videos: List<ProjectFragment.Video>? = null
        var continueWatching: ProjectFragment.ContinueWatching? = null
        // selectName maps each key to its list index; the loop exits once the result is not a
        // listed index, and every field whose key did not appear keeps its null starting value.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> theaterDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter.nullable() and NullableStringAdapter both give a String? that
                // accepts JSON null, so these fields decode the same way as their neighbours.
                4 -> logoCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> discoveryPosterCloudinaryPath = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                6 -> discoveryPosterLandscapeCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> discoveryPosterTransformation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                8 -> pifExplainerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                9 -> pifExplainerVideoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> pifAvatar = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                11 -> pifBackgroundImage = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                12 -> pifDeepLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> pifEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                14 -> storeUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> deepLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> projectType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // scalarAdapter decodes the value into Timestamp, and nullable() passes a JSON
                // null through as null.
                17 -> releaseDate = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                18 -> lastWatchedAt = ScalarAdapters.scalarAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Unlike seasons and videos, phases has no nullable() wrapper, so its value must
                // be a JSON array; each element is framed by obj() and parsed by PhaseAdapter,
                // which itself requires type and active.
                19 -> phases = PhaseAdapter.obj().list().fromJson(reader, customScalarAdapters)
                20 -> metadata = MetadataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the livestream object so TypenameWithLinkAdapter can read
                // __typename and then rewind to parse the full fragment.
                21 -> currentLivestream = TypenameWithLinkAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                22 -> seasons = SeasonAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                23 -> videos = MediaPageItemAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // An unbuffered obj() suffices here because GuidAdapter reads its single key in
                // one pass without rewinding.
                24 -> continueWatching = GuidAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only phases is validated, and missingField throws, so {"id": "a"} fails here while
        // {"phases": []} succeeds with an empty phases list and every other property null.
        if (phases == null) {
            missingField(reader, "phases")
        }
        // The 25 arguments are positional and many neighbours share the String? type, so a
        // mismatch with the ProjectFragment constructor order would swap values without a compile
        // error.
        return ProjectFragment(id, name, slug, theaterDescription, logoCloudinaryPath, discoveryPosterCloudinaryPath, discoveryPosterLandscapeCloudinaryPath, discoveryPosterTransformation, pifExplainerText, pifExplainerVideoUrl, pifAvatar, pifBackgroundImage, pifDeepLink, pifEnabled, storeUrl, deepLink, projectType, releaseDate, lastWatchedAt, phases, metadata, currentLivestream, seasons, videos, continueWatching)
    }

    /**
     * Writes every key, including those whose value is null, in RESPONSE_FIELDS order; like
     * fromJson it expects the enclosing object to be open already.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectFragment) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("slug")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name("theaterDescription")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.theaterDescription)
        writer.name("logoCloudinaryPath")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.logoCloudinaryPath)
        writer.name("discoveryPosterCloudinaryPath")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.discoveryPosterCloudinaryPath)
        writer.name("discoveryPosterLandscapeCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.discoveryPosterLandscapeCloudinaryPath)
        writer.name("discoveryPosterTransformation")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.discoveryPosterTransformation)
        writer.name("pifExplainerText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pifExplainerText)
        writer.name("pifExplainerVideoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pifExplainerVideoUrl)
        writer.name("pifAvatar")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.pifAvatar)
        writer.name("pifBackgroundImage")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.pifBackgroundImage)
        writer.name("pifDeepLink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pifDeepLink)
        writer.name("pifEnabled")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.pifEnabled)
        writer.name("storeUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeUrl)
        writer.name("deepLink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deepLink)
        writer.name("projectType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectType)
        writer.name("releaseDate")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.releaseDate)
        writer.name("lastWatchedAt")
        ScalarAdapters.scalarAdapter.nullable().toJson(writer, customScalarAdapters, value.lastWatchedAt)
        writer.name("phases")
        // Written without nullable(), matching the read side, since phases is the one required
        // field.
        PhaseAdapter.obj().list().toJson(writer, customScalarAdapters, value.phases)
        writer.name("metadata")
        MetadataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.metadata)
        writer.name("currentLivestream")
        // TypenameWithLinkAdapter emits __typename followed by the livestream fragment's own
        // fields, and obj() wraps them in a single nested object.
        TypenameWithLinkAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentLivestream)
        writer.name("seasons")
        SeasonAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.seasons)
        writer.name("videos")
        MediaPageItemAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.videos)
        writer.name("continueWatching")
        GuidAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.continueWatching)
    }
}
