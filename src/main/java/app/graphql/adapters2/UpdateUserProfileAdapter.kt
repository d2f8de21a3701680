/*
 * Top-level data adapter for the profile update mutation. Its one nullable field,
 * updateUserProfile, is read and written through IdAdapter, wrapped as a nullable object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import rg.JsonReader
import ng.CustomScalarAdapters
import ng.Adapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpdateUserProfileMutation

object UpdateUserProfileAdapter : Adapter<UpdateUserProfileMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserProfileMutation.Data {
        var _updateUserProfile: UpdateUserProfileMutation.UpdateUserProfile? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and a missing key both give updateUserProfile = null, and Data is
                // still built. Any index other than 0 ends the loop.
                0 -> _updateUserProfile = IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateUserProfileMutation.Data(
            updateUserProfile = _updateUserProfile
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutation.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the key and its value; the caller opens and closes the enclosing object.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserProfileMutation.Data) {
        writer.name("updateUserProfile")
        IdAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.updateUserProfile
        )
    }

    val RESPONSE_NAMES = listOf("updateUserProfile")
}
