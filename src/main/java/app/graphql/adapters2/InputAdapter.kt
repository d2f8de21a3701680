/*
 * Writes the variables of UpsertWatchPositionMutation as one input field, serialized as an object
 * by WatchPositionInputAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UpsertWatchPositionMutation
import graphql.adapters.WatchPositionInputAdapter

object InputAdapter {

  fun writeInput(
    writer: JsonWriter,
    value: UpsertWatchPositionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("input")
    // There is no nullable() wrapper, so input is always written as an object whose braces come
    // from obj().
    WatchPositionInputAdapter.obj().toJson(writer, customScalarAdapters,
      value.input)
  }
}
