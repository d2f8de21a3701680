/*
 * Reads and writes TorchFragment as the fields of an already-open JSON object, handing each tag
 * object to TorchTagAdapter. fromJson collects keys into nullable locals in any order, then
 * requires id before building the result. toJson writes all eight names in FIELD_NAMES order,
 * writing nulls out explicitly.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object TorchFragmentAdapter: Adapter<TorchFragment> {
    // Each when branch below depends on these positions; for example, torchTags is index 7.
    val FIELD_NAMES = listOf("id", "title", "description", "posterCloudinaryPath", "url", "duration", "latestWatchPosition", "torchTags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TorchFragment {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var posterCloudinaryPath: String? = null
        var url: String? = null
        var duration: Int? = null
        var latestWatchPosition: Int? = null
        var torchTags: List<TorchFragment.TorchTag?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // id is read and written through StringAdapter, unlike the nullable strings, so keep
                // both sides the same.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> posterCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> latestWatchPosition = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out. obj() opens and closes each tag object
                // around TorchTagAdapter, the inner nullable() admits null entries, list() reads
                // the array, and the outer nullable() admits a null torchTags. For example, [null,
                // {"id":"a"}] becomes a two-entry list whose first entry is null.
                7 -> torchTags = TorchTagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is the one required key: if it never appeared, missingField stops parsing with an
        // error instead of returning. Every other absent key just leaves null.
        return TorchFragment(
            id = id ?: missingField(reader, "id"),
            title = title,
            description = description,
            posterCloudinaryPath = posterCloudinaryPath,
            url = url,
            duration = duration,
            latestWatchPosition = latestWatchPosition,
            torchTags = torchTags
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TorchFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("posterCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.posterCloudinaryPath)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("duration")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("latestWatchPosition")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.latestWatchPosition)
        writer.name("torchTags")
        // Uses the same adapter chain as the read, so a list written here parses back to the same
        // shape.
        TorchTagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.torchTags)
    }
}
