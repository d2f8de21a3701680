/*
 * Writes the single variable of AllLivestreamsForProjectQuery, a non-null slug string, under the
 * key "slug". The caller opens and closes the enclosing object.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllLivestreamsForProjectQuery

object SlugVariablesAdapter {
   fun writeVariables(
         writer: JsonWriter,
         value: AllLivestreamsForProjectQuery,
         customScalarAdapters: CustomScalarAdapters,
         withDefaultValues: Boolean,
   ) {
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
   }
}
