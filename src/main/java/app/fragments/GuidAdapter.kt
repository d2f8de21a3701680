/*
 * Reads and writes the continueWatching object, which carries one optional guid string; a missing
 * or null guid still yields a ContinueWatching instance holding null, and toJson writes the guid
 * key even when its value is null.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object GuidAdapter : Adapter<ProjectFragment.ContinueWatching> {
    val RESPONSE_FIELDS = listOf(
        "guid",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectFragment.ContinueWatching {
        var guid: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> guid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ProjectFragment.ContinueWatching(guid)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectFragment.ContinueWatching) {
        writer.name("guid")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.guid)
    }
}
