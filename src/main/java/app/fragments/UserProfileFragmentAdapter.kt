/*
 * Converts UserProfileFragment to and from a flat JSON object of ten nullable fields, one Boolean
 * and nine Strings. fromJson holds one local per field and assigns it by the index that selectName
 * returns against RESPONSE_NAMES. It returns the fragment once no listed index is selected. toJson
 * writes the same ten names in list order, so the output follows that order whatever order the
 * input had.
 */
package app.fragments

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*


object UserProfileFragmentAdapter : Adapter<UserProfileFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileFragment {
    // All locals start as null and no field is required, so missing keys give null fields and
    // raise no error.
    var agreeMessaging: Boolean? = null
    var city: String? = null
    var country: String? = null
    var did: String? = null
    var firstName: String? = null
    var id: String? = null
    var image: String? = null
    var lastName: String? = null
    var rid: String? = null
    var state: String? = null
    while (true) {
      // Branch numbers must match RESPONSE_NAMES positions. "firstName" sits at 4, so selectName
      // returns 4 and firstName is set. A duplicate key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> agreeMessaging = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> did = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> rid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else ->
          return UserProfileFragment(
          agreeMessaging = agreeMessaging,
          city = city,
          country = country,
          did = did,
          firstName = firstName,
          id = id,
          image = image,
          lastName = lastName,
          rid = rid,
          state = state,
        )
      }
    }
  }

  // Emits names and values only, into an object the caller has already begun. Null fields are
  // written as JSON null.
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserProfileFragment,
  ) {
    writer.name("agreeMessaging")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.agreeMessaging)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("country")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
    writer.name("did")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.did)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("image")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("rid")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.rid)
    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
  }

  // Only fromJson uses this order, while toJson spells out each name itself. When adding a field,
  // the list, the fromJson branches and toJson must be kept in step.
  val RESPONSE_NAMES: List<String> = listOf(
    "agreeMessaging",
    "city",
    "country",
    "did",
    "firstName",
    "id",
    "image",
    "lastName",
    "rid",
    "state",
  )
}
