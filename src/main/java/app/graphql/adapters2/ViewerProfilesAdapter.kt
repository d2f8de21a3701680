/*
 * Handles the data root of the ElveRio mutation. Reading and writing pass down
 * ViewerProfilesAdapter, UpdateAdapter and MutationResultAdapter, and each level may be null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpdateElveRioMutation
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ViewerProfilesAdapter : Adapter<UpdateElveRioMutation.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateElveRioMutation.Data {
        var viewerProfiles: UpdateElveRioMutation.ViewerProfiles? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null or absent viewerProfiles stops reading here, and the update result below
                // it is never reached.
                0 -> viewerProfiles = UpdateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateElveRioMutation.Data(
            viewerProfiles = viewerProfiles
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateElveRioMutation.Data,
    ) {
        writer.name("viewerProfiles")
        // UpdateAdapter is wrapped the same way as in reading, so a null viewerProfiles is written
        // as JSON null.
        UpdateAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.viewerProfiles
        )
    }

    private val RESPONSE_NAMES =
        listOf(
            "viewerProfiles",
        )
}
