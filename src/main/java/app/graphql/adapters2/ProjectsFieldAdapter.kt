/*
 * Reads and writes the data root of RecommendationsQuery, whose projects key is a nullable JSON
 * array of nullable objects, each handled by SeriesAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.RecommendationsQuery

object ProjectsFieldAdapter : Adapter<RecommendationsQuery.Data> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationsQuery.Data {
      var projects: List<RecommendationsQuery.Project?>? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // The chain reads outward: obj() around each SeriesAdapter object, nullable() per
            // entry, list() for the array, nullable() for the whole value. A JSON null for
            // projects yields null, while [] yields an empty list.
            0 -> projects =
                  SeriesAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return RecommendationsQuery.Data(projects)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationsQuery.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: RecommendationsQuery.Data,
   ) {
      writer.name("projects")
      // Writing mirrors reading, so a null projects is written as JSON null rather than as an
      // empty array.
      SeriesAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
   }

   val RESPONSE_NAMES = listOf("projects")
}
