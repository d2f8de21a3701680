package app.graphql.adapters2

import app.graphql3.UserQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ViewerAdapter : a_2<UserQuery.User> {
  val RESPONSE_NAMES = listOf("email", "uuid", "isAdmin", "isGuildMember", "guildRoles", "profile", "viewerProfiles")

  /**
   * Every field except viewerProfiles may end up null when it is absent from the input.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): UserQuery.User {
    var email: String? = null
    var uuid: String? = null
    var isAdmin: Boolean? = null
    var isGuildMember: Boolean? = null
    var guildRoles: UserQuery.GuildRoles? = null
    var profile: UserQuery.Profile? = null
    // viewerProfiles is declared as a non-null list, so instead of null it falls back to the call
    // below when never read.
    var viewerProfiles: List<UserQuery.ViewerProfiles>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> email = b_2.i.a(reader, customScalarAdapters)
        1 -> uuid = b_2.i.a(reader, customScalarAdapters)
        2 -> isAdmin = b_2.l.a(reader, customScalarAdapters)
        3 -> isGuildMember = b_2.l.a(reader, customScalarAdapters)
        4 -> guildRoles = b_2.b(b_2.c(KycVerifiedAdapter, false)).a(reader, customScalarAdapters)
        // Profile uses the true flag with ProfileTypenameAdapter, which passes the object on to
        // its fragment adapter.
        5 -> profile = b_2.b(b_2.c(ProfileTypenameAdapter, true)).a(reader, customScalarAdapters)
        // This list lacks the outer b_2.b wrapper that guildRoles and profile use, matching its
        // non-null declared type.
        6 -> viewerProfiles = b_2.a(b_2.c(ContentRatingPreferenceAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return UserQuery.User(
      email = email,
      uuid = uuid,
      isAdmin = isAdmin,
      isGuildMember = isGuildMember,
      guildRoles = guildRoles,
      profile = profile,
      viewerProfiles = viewerProfiles ?: ng.f_2.a(reader, "viewerProfiles")
    )
  }

  /**
   * Fields are written in RESPONSE_NAMES order with the same adapter chains as the reader.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: UserQuery.User) {
    writer.u1("email")
    b_2.i.b(writer, customScalarAdapters, value.email)
    writer.u1("uuid")
    b_2.i.b(writer, customScalarAdapters, value.uuid)
    writer.u1("isAdmin")
    b_2.l.b(writer, customScalarAdapters, value.isAdmin)
    writer.u1("isGuildMember")
    b_2.l.b(writer, customScalarAdapters, value.isGuildMember)
    writer.u1("guildRoles")
    b_2.b(b_2.c(KycVerifiedAdapter, false)).b(writer, customScalarAdapters, value.guildRoles)
    writer.u1("profile")
    b_2.b(b_2.c(ProfileTypenameAdapter, true)).b(writer, customScalarAdapters, value.profile)
    writer.u1("viewerProfiles")
    b_2.a(b_2.c(ContentRatingPreferenceAdapter, false)).d(writer, customScalarAdapters, value.viewerProfiles)
  }
}
