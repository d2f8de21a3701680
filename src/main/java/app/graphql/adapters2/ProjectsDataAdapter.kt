/*
 * Reads and writes the data root of AllLivestreamsQuery, whose projects key holds a nullable list
 * in which each entry may be null. Each non-null entry is read and written by LivestreamsAdapter2.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.AllLivestreamsQuery

object ProjectsDataAdapter : Adapter<AllLivestreamsQuery.Data> {
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllLivestreamsQuery.Data {
      var projects: List<AllLivestreamsQuery.Project?>? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // The adapters compose from the inside out: obj() around each LivestreamsAdapter2
            // object, nullable() for null entries, list() for the array, and the outer nullable()
            // for a null projects. For example, [null, {...}] gives a two-item list whose first
            // item is null.
            0 -> projects =
                  LivestreamsAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return AllLivestreamsQuery.Data(projects)
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllLivestreamsQuery.Data) {
      writeValue(writer, customScalarAdapters, value)
   }

   private fun writeValue(
         writer: JsonWriter,
         customScalarAdapters: CustomScalarAdapters,
         value: AllLivestreamsQuery.Data,
   ) {
      writer.name("projects")
      LivestreamsAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.projects)
   }

   val RESPONSE_NAMES = listOf("projects")
}
