/*
 * Converts ProjectFragment.Video to and from JSON field by field. fromJson collects fifteen
 * nullable values and hands the two nested objects to other adapters: source to ItemSourceAdapter
 * and watchPosition to ProgressAdapter. Each is wrapped in obj() for the object braces and
 * nullable() for JSON null. metadata passes through NullableAnyAdapter as untyped JSON. toJson
 * writes the same keys in the same order, one adapter per field, and leaves the outer object's
 * braces to the caller.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*


object MediaPageItemAdapter : Adapter<ProjectFragment.Video> {
    // Positions in this list are the when branch indices in fromJson, from name at 0 to
    // watchPosition at 14. The list and the branches must be changed together.
    val FIELD_NAMES = listOf<String>(
        "name",
        "posterCloudinaryPath",
        "posterLandscapeCloudinaryPath",
        "source",
        "sourceId",
        "enabled",
        "guid",
        "id",
        "metadata",
        "page",
        "pageOrder",
        "slug",
        "subtitle",
        "title",
        "watchPosition"
    )

    // A key that is absent leaves its field null, so a Video built here may have any subset of
    // fields set. A duplicated key keeps the last value. Example:
    // {"id":7,"title":"T","enabled":true} goes through branches 7, 13 and 5. The out-of-range
    // index that follows returns a Video with only those three fields set.
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProjectFragment.Video {
        var name: String? = null

        var posterCloudinaryPath: String? = null

        var posterLandscapeCloudinaryPath: String? = null

        var source: ProjectFragment.Source? = null

        var sourceId: Int? = null

        var enabled: Boolean? = null

        var guid: String? = null

        // id is an Int here, unlike the String ids of the nested source and watch position
        // objects.
        var id: Int? = null

        // Holds whatever NullableAnyAdapter produced for the metadata value, with no fixed shape.
        var metadata: Any? = null

        var page: String? = null

        var pageOrder: Int? = null

        var slug: String? = null

        var subtitle: String? = null

        var title: String? = null

        var watchPosition: ProjectFragment.WatchPosition? = null

        while (true) {
            // Index of the next field in FIELD_NAMES; any other value ends the object
            when (reader.selectName(FIELD_NAMES)) {
                // Branches 1, 2, 3 and 14 wrap their reader in ng.b_2.b, while the others do not.
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> posterCloudinaryPath =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> posterLandscapeCloudinaryPath =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // ItemSourceAdapter reads the whole nested source object before the loop asks for
                // the next key. A JSON null here yields a null source.
                3 -> source =
                    ItemSourceAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                4 -> sourceId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> metadata = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                9 -> page = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                10 -> pageOrder = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                11 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                12 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                13 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // ProgressAdapter reads the watch position object, and its updatedAt goes through
                // a separate timestamp scalar adapter.
                14 -> watchPosition =
                    ProgressAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)

                else -> return ProjectFragment.Video(
                    name = name,
                    posterCloudinaryPath = posterCloudinaryPath,
                    posterLandscapeCloudinaryPath = posterLandscapeCloudinaryPath,
                    source = source,
                    sourceId = sourceId,
                    enabled = enabled,
                    guid = guid,
                    id = id,
                    metadata = metadata,
                    page = page,
                    pageOrder = pageOrder,
                    slug = slug,
                    subtitle = subtitle,
                    title = title,
                    watchPosition = watchPosition
                )
            }
        }
    }

    // Writes all fifteen keys, nulls included, in FIELD_NAMES order, so the output always has the
    // full key set.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProjectFragment.Video
    ) {
        writer.name("name")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.name
        )
        writer.name("posterCloudinaryPath")
        StringAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.posterCloudinaryPath
        )
        writer.name("posterLandscapeCloudinaryPath")
        StringAdapter.nullable().toJson(
            writer,
            customScalarAdapters,
            value.posterLandscapeCloudinaryPath
        )
        writer.name("source")
        ItemSourceAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.source
        )
        writer.name("sourceId")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.sourceId
        )
        writer.name("enabled")
        NullableBooleanAdapter.toJson(
            writer,
            customScalarAdapters,
            value.enabled
        )
        writer.name("guid")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.guid
        )
        writer.name("id")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.id
        )
        // metadata is written back through NullableAnyAdapter as whatever value it holds.
        writer.name("metadata")
        NullableAnyAdapter.toJson(
            writer,
            customScalarAdapters,
            value.metadata
        )
        writer.name("page")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.page
        )
        writer.name("pageOrder")
        NullableIntAdapter.toJson(
            writer,
            customScalarAdapters,
            value.pageOrder
        )
        writer.name("slug")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.slug
        )
        writer.name("subtitle")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.subtitle
        )
        writer.name("title")
        NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.title
        )
        // A null watchPosition becomes JSON null. Otherwise ProgressAdapter writes its three keys
        // inside braces added by obj().
        writer.name("watchPosition")
        ProgressAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.watchPosition
        )
    }
}
