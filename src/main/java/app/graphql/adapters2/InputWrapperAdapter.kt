/*
 * Writes the mutation's input variable under the key "input", serializing the whole value as an
 * object through ProfileInputAdapter. The caller must have opened the surrounding JSON object.
 */
package app.graphql.adapters2

import rg.JsonWriter
import ng.CustomScalarAdapters
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpdateUserProfileMutation
import graphql.adapters.ProfileInputAdapter

object InputWrapperAdapter {
    fun writeInput(writer: JsonWriter, value: UpdateUserProfileMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input")
        ProfileInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
