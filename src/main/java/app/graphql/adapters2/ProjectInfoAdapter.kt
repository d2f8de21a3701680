/*
 * Converts a guild update entry between JSON and GuildUpdate, with five string fields that are all
 * optional. Reading stores each listed name in its slot and builds the model from whatever
 * arrived. Writing emits all five names in the order of its calls.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.GuildLandingFederationDataQuery.GuildUpdate

internal object ProjectInfoAdapter : Adapter<GuildUpdate> {
    val RESPONSE_NAMES = listOf("id", "title", "projectName", "videoUrl", "posterCloudinaryPath")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GuildUpdate {
        var id: String? = null
        var title: String? = null
        var projectName: String? = null
        var videoUrl: String? = null
        var posterCloudinaryPath: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Even id goes through NullableStringAdapter, and there is no missingField check.
                // An empty object {} therefore gives a GuildUpdate with every field null, unlike
                // MediaItemAdapter, which requires id.
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> projectName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> videoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> posterCloudinaryPath = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GuildUpdate(
                id = id,
                title = title,
                projectName = projectName,
                videoUrl = videoUrl,
                posterCloudinaryPath = posterCloudinaryPath
        )
    }

    /**
     * Output order comes from these calls and not from RESPONSE_NAMES, so editing one does not
     * reorder the other. Null values are still written as explicit JSON nulls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GuildUpdate) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("projectName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.projectName)
        writer.name("videoUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.videoUrl)
        writer.name("posterCloudinaryPath")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.posterCloudinaryPath)
    }
}
