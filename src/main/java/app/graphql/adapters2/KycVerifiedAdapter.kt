package app.graphql.adapters2

import app.graphql3.UserQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

/**
 * Single-field object, so an absent "kycVerified" leaves GuildRoles holding null.
 */
object KycVerifiedAdapter : a_2<UserQuery.GuildRoles> {
  val RESPONSE_NAMES = listOf("kycVerified")

  override fun a(reader: f_2, customScalarAdapters: y_2): UserQuery.GuildRoles {
    var kycVerified: Boolean? = null
    while (true) {
      // Only branch 0 stores a value, and any other result ends the loop.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> kycVerified = b_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return UserQuery.GuildRoles(kycVerified)
  }

  override fun b(writer: g_2, customScalarAdapters: y_2, value: UserQuery.GuildRoles) {
    writer.u1("kycVerified")
    b_2.l.b(writer, customScalarAdapters, value.kycVerified)
  }
}
