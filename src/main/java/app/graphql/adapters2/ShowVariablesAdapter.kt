/*
 * Writes the six variables of ProjectQuery as JSON name/value pairs: the slug string, then five
 * include flags. None of them is Optional here, so every key is written on each call. The caller
 * opens and closes the enclosing object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.ProjectQuery

object ShowVariablesAdapter {
   fun writeVariables(
         writer: JsonWriter,
         value: ProjectQuery,
         customScalarAdapters: CustomScalarAdapters,
         withDefaultValues: Boolean,
   ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("includeViewMetrics")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeViewMetrics)
      writer.name("includeVmapUrl")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeVmapUrl)
      writer.name("includePrerelease")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includePrerelease)
      writer.name("includeStories")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includeStories)
      writer.name("includePresale")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.includePresale)
   }
}
