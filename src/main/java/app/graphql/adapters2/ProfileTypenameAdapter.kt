/*
 * Reads UserQuery.Profile in two passes over the same JSON object: the first finds __typename, and
 * the second, after a rewind, goes through UserProfileFragmentAdapter for the fragment's fields.
 * Writing mirrors this by emitting __typename and then the fragment's fields into one object. The
 * rewind needs a buffered reader, which ViewerAdapter supplies through obj(true).
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.fragments.UserProfileFragmentAdapter
import app.graphql3.UserQuery

object ProfileTypenameAdapter : Adapter<UserQuery.Profile> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.Profile {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // let the fragment read this object from its start
    reader.rewind()
    val userProfileFragment = UserProfileFragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename is non-null, so a profile without it fails through missingField instead of
    // producing a Profile.
    return UserQuery.Profile(
      __typename = typename ?: missingField(reader, "__typename"),
      userProfileFragment = userProfileFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.Profile) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written straight after __typename, into the same JSON object
    // rather than a nested one.
    UserProfileFragmentAdapter.toJson(writer, customScalarAdapters, value.userProfileFragment)
  }
}
