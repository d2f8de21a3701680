/*
 * Maps UserQuery.GuildRoles to and from a JSON object that holds one nullable kycVerified boolean.
 * ViewerAdapter reaches it through obj().nullable() for its guildRoles field, so this adapter
 * handles only the object's members and not its opening or closing.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UserQuery

object KycVerifiedAdapter : Adapter<UserQuery.GuildRoles> {
  val RESPONSE_NAMES = listOf("kycVerified")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.GuildRoles {
    var kycVerified: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> kycVerified = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UserQuery.GuildRoles(kycVerified)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.GuildRoles) {
    writer.name("kycVerified")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.kycVerified)
  }
}
