/*
 * Converts the update result of the ElveRio mutation, an optional message plus a required success
 * flag. UpdateAdapter reaches it through obj().nullable(), so this code only ever sees a present
 * object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpdateElveRioMutation
import com.apollographql.apollo.api.missingField

object MutationResultAdapter : Adapter<UpdateElveRioMutation.Update> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdateElveRioMutation.Update {
        var message: String? = null
        var success: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter is not nullable, so a JSON null here fails during reading instead
                // of yielding null.
                1 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the success key never appears, the variable stays null and missingField throws with
        // the field's name. A returned Update therefore always has success set.
        return UpdateElveRioMutation.Update(
            message = message,
            success = success ?: missingField(reader, "success")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateElveRioMutation.Update,
    ) {
        writer.name("message")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        writer.name("success")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }

    private val RESPONSE_NAMES =
        listOf(
            "message",
            "success",
        )
}
