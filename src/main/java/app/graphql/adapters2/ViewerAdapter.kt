/*
 * Converts UserQuery.User between JSON and objects, combining scalar fields with three nested
 * adapters: KycVerifiedAdapter for guildRoles, ProfileTypenameAdapter for profile and
 * ContentRatingPreferenceAdapter for each viewerProfiles entry. fromJson collects values in any
 * key order and checks the one required field, viewerProfiles, only after the loop ends. toJson
 * writes all seven names in RESPONSE_NAMES order and writes null for empty optional values.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*
import app.graphql3.UserQuery

object ViewerAdapter : Adapter<UserQuery.User> {
  /**
   * Each name's index here is the branch number in fromJson, so the list and the branches must
   * change together.
   */
  val RESPONSE_NAMES = listOf("email", "uuid", "isAdmin", "isGuildMember", "guildRoles", "profile", "viewerProfiles")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserQuery.User {
    var email: String? = null
    var uuid: String? = null
    var isAdmin: Boolean? = null
    var isGuildMember: Boolean? = null
    var guildRoles: UserQuery.GuildRoles? = null
    var profile: UserQuery.Profile? = null
    var viewerProfiles: List<UserQuery.ElveRio>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> isGuildMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // guildRoles uses the plain obj(), because KycVerifiedAdapter reads its fields in a single
        // pass.
        4 -> guildRoles = KycVerifiedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // profile needs obj(true) because ProfileTypenameAdapter rewinds the reader to read the
        // same object a second time for its fragment.
        5 -> profile = ProfileTypenameAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // This list lacks the outer ng.b_2.b wrapper that guildRoles and profile use, matching its
        // non-null declared type.
        6 -> viewerProfiles = ContentRatingPreferenceAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The other six fields are passed on as read and may be null, but viewerProfiles is non-null,
    // so a response without it fails through missingField instead of producing a User.
    return UserQuery.User(
      email = email,
      uuid = uuid,
      isAdmin = isAdmin,
      isGuildMember = isGuildMember,
      guildRoles = guildRoles,
      profile = profile,
      viewerProfiles = viewerProfiles ?: missingField(reader, "viewerProfiles")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserQuery.User) {
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("uuid")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    writer.name("isAdmin")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
    writer.name("isGuildMember")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isGuildMember)
    writer.name("guildRoles")
    KycVerifiedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.guildRoles)
    writer.name("profile")
    ProfileTypenameAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profile)
    writer.name("viewerProfiles")
    // This is written without nullable(), to match the non-null viewerProfiles, and each entry
    // becomes an object in the JSON array.
    ContentRatingPreferenceAdapter.obj().list().toJson(writer, customScalarAdapters, value.viewerProfiles)
  }
}
