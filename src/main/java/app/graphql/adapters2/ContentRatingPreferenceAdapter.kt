package app.graphql.adapters2

import app.graphql3.UserQuery.ContentRatingPreference
import app.graphql3.UserQuery.ElveRio
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

 object ContentRatingPreferenceAdapter : a_2<ElveRio> {
   /**
    * The order here fixes the branch indexes 0 to 4 in a, so reordering names needs the branches
    * renumbered.
    */
   val RESPONSE_NAMES: List<String> = listOf("contentRatingPreference", "id", "isDefault", "name", "image")

   override fun a(reader: f_2, customScalarAdapters: y_2): ElveRio {
     var _contentRatingPreference: ContentRatingPreference? = null
     var _id: String? = null
     var _isDefault: Boolean? = null
     var _name: String? = null
     var _image: String? = null
     while(true) {
       when (reader.f1(RESPONSE_NAMES)) {
         0 -> _contentRatingPreference = b_2.b(b_2.d(NamedIdAdapter, false)).a(reader, customScalarAdapters)
         1 -> _id = b_2.a.a(reader, customScalarAdapters)
         2 -> _isDefault = b_2.f.a(reader, customScalarAdapters)
         3 -> _name = b_2.i.a(reader, customScalarAdapters)
         4 -> _image = b_2.i.a(reader, customScalarAdapters)
         else -> break
       }
     }
     // Only id and isDefault are non-null in ElveRio. When either is missing, it goes to
     // ng.f_2.a with its field name instead of a default.
     return ElveRio(
       contentRatingPreference = _contentRatingPreference,
       id = _id ?: ng.f_2.a(reader, "id"),
       isDefault = _isDefault ?: ng.f_2.a(reader, "isDefault"),
       name = _name,
       image = _image
     )
   }

   override fun b(
     writer: g_2,
     customScalarAdapters: y_2,
     value: ElveRio
   ) {
     // All five keys are written every time, in RESPONSE_NAMES order.
     writer.u1("contentRatingPreference")
     b_2.b(b_2.d(NamedIdAdapter, false)).b(writer, customScalarAdapters, value.contentRatingPreference)
     writer.u1("id")
     b_2.a.b(writer, customScalarAdapters, value.id)
     writer.u1("isDefault")
     b_2.f.b(writer, customScalarAdapters, value.isDefault)
     writer.u1("name")
     b_2.i.b(writer, customScalarAdapters, value.name)
     writer.u1("image")
     b_2.i.b(writer, customScalarAdapters, value.image)
   }
 }
