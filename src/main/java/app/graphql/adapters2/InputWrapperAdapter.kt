package app.graphql.adapters2

import app.graphql3.UpdateUserProfileMutation
import graphql.adapters.ProfileInputAdapter
import ng.Adapters
import ng.CustomScalarAdapters
import rg.JsonWriter

object InputWrapperAdapter {
    /**
     * Writes value.input as a nested object, through ProfileInputAdapter, under the key "input".
     */
    fun writeInput(writer: JsonWriter, value: UpdateUserProfileMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("input")
        Adapters.obj(ProfileInputAdapter).toJson(writer, customScalarAdapters, value.input)
    }
}
