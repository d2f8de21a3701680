/*
 * Converts one JSON object into an ElveRio and back. fromJson collects the five listed keys, in
 * any order, into nullable locals and then builds the value. toJson writes all five keys in a
 * fixed order, with null for the absent optional ones. The nested contentRatingPreference object
 * goes through NamedIdAdapter, wrapped by obj() and nullable().
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UserQuery.ContentRatingPreference
import app.graphql3.UserQuery.ElveRio

 object ContentRatingPreferenceAdapter : Adapter<ElveRio> {
   /**
    * selectName returns a key's position in this list, and the when below stores values by that
    * position. The order here must therefore match the branches: swapping two names would put each
    * value into the other's field.
    */
   val RESPONSE_NAMES: List<String> = listOf("contentRatingPreference", "id", "isDefault", "name", "image")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElveRio {
     var _contentRatingPreference: ContentRatingPreference? = null
     var _id: String? = null
     var _isDefault: Boolean? = null
     var _name: String? = null
     var _image: String? = null
     // The loop ends through the else branch, once selectName reports no further key from the
     // list.
     while(true) {
       when (reader.selectName(RESPONSE_NAMES)) {
         0 -> _contentRatingPreference = NamedIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
         1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
         2 -> _isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
         3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
         4 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
         else -> break
       }
     }
     // Only id and isDefault are non-null in ElveRio. When either is missing, it goes to
     // ng.f_2.a with its field name instead of a default.
     return ElveRio(
       contentRatingPreference = _contentRatingPreference,
       id = _id ?: missingField(reader, "id"),
       isDefault = _isDefault ?: missingField(reader, "isDefault"),
       name = _name,
       image = _image
     )
   }

   override fun toJson(
     writer: JsonWriter,
     customScalarAdapters: CustomScalarAdapters,
     value: ElveRio
   ) {
     writer.name("contentRatingPreference")
     NamedIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.contentRatingPreference)
     writer.name("id")
     StringAdapter.toJson(writer, customScalarAdapters, value.id)
     writer.name("isDefault")
     BooleanAdapter.toJson(writer, customScalarAdapters, value.isDefault)
     writer.name("name")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
     writer.name("image")
     NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
   }
 }
