/*
 * Converts the viewerProfiles object of the ElveRio mutation, whose single update field may be
 * null. It is the link between ViewerProfilesAdapter above it and MutationResultAdapter below it.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpdateElveRioMutation
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object UpdateAdapter : Adapter<UpdateElveRioMutation.ViewerProfiles> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateElveRioMutation.ViewerProfiles {
        var update: UpdateElveRioMutation.Update? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Because of nullable(), a JSON null update comes back as null without reaching
                // MutationResultAdapter, so the missing-success check there runs only on a present
                // object.
                0 -> update = MutationResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateElveRioMutation.ViewerProfiles(
            update = update
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateElveRioMutation.ViewerProfiles,
    ) {
        writer.name("update")
        // A null update is written as JSON null.
        MutationResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.update)
    }

    private val RESPONSE_NAMES =
        listOf(
            "update",
        )
}
