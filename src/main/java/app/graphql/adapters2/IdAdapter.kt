/*
 * Reads and writes the object returned by the profile update mutation, which carries only an
 * optional id. UpdateUserProfileAdapter uses it for its nested field.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpdateUserProfileMutation

object IdAdapter : Adapter<UpdateUserProfileMutation.UpdateUserProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserProfileMutation.UpdateUserProfile {
        // Stays null whether "id" is missing or explicitly null; both cases give
        // UpdateUserProfile(id = null).
        var _id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateUserProfileMutation.UpdateUserProfile(
            id = _id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutation.UpdateUserProfile) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the key and its value; the enclosing object must already be open on the writer.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutation.UpdateUserProfile) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES = listOf("id")
}
