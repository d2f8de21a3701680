package app.graphql.adapters2

import app.fragments.UserProfileFragmentAdapter
import app.graphql3.UserQuery
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object ProfileTypenameAdapter : a_2<UserQuery.Profile> {
  val RESPONSE_NAMES = listOf("__typename")

  /**
   * Only "__typename" is read here. The fragment adapter below reads every profile field from the
   * same object.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): UserQuery.Profile {
    var typename: String? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // let the fragment read this object from its start
    reader.n()
    val userProfileFragments = UserProfileFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The fallback call runs only when "__typename" was missing from the object.
    return UserQuery.Profile(
      typename = typename ?: ng.f_2.a(reader, "__typename"),
      userProfileFragments = userProfileFragments
    )
  }

  /**
   * Writes the typename before the fragment fields, which share this writer.
   */
  override fun b(writer: g_2, customScalarAdapters: y_2, value: UserQuery.Profile) {
    writer.u1("__typename")
    b_2.a.b(writer, customScalarAdapters, value.typename)
    UserProfileFragmentAdapter.write(writer, customScalarAdapters, value.userProfileFragments)
  }
}
