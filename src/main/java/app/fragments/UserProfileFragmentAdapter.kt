package app.fragments

import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object UserProfileFragmentAdapter : a_2<UserProfileFragment> {
  /**
   * Keys may arrive in any order. A repeated key keeps its last value, and a key that never
   * appears stays null.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): UserProfileFragment {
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
      // Each branch number is that key's position in RESPONSE_NAMES. Reordering the list without
      // renumbering these branches puts values into the wrong fields. Any other index returns the
      // object built so far.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> agreeMessaging = b_2.l.a(reader, customScalarAdapters) as Boolean?
        1 -> city = b_2.i.a(reader, customScalarAdapters) as String?
        2 -> country = b_2.i.a(reader, customScalarAdapters) as String?
        3 -> did = b_2.i.a(reader, customScalarAdapters) as String?
        4 -> firstName = b_2.i.a(reader, customScalarAdapters) as String?
        5 -> id = b_2.i.a(reader, customScalarAdapters) as String?
        6 -> image = b_2.i.a(reader, customScalarAdapters) as String?
        7 -> lastName = b_2.i.a(reader, customScalarAdapters) as String?
        8 -> rid = b_2.i.a(reader, customScalarAdapters) as String?
        9 -> state = b_2.i.a(reader, customScalarAdapters) as String?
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

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: UserProfileFragment,
  ) {
    // This writes every key, nulls included, in RESPONSE_NAMES order. Each field uses the same
    // adapter as in a, so what b writes a reads back unchanged.
    writer.u1("agreeMessaging")
    b_2.l.b(writer, customScalarAdapters, value.agreeMessaging)
    writer.u1("city")
    b_2.i.b(writer, customScalarAdapters, value.city)
    writer.u1("country")
    b_2.i.b(writer, customScalarAdapters, value.country)
    writer.u1("did")
    b_2.i.b(writer, customScalarAdapters, value.did)
    writer.u1("firstName")
    b_2.i.b(writer, customScalarAdapters, value.firstName)
    writer.u1("id")
    b_2.i.b(writer, customScalarAdapters, value.id)
    writer.u1("image")
    b_2.i.b(writer, customScalarAdapters, value.image)
    writer.u1("lastName")
    b_2.i.b(writer, customScalarAdapters, value.lastName)
    writer.u1("rid")
    b_2.i.b(writer, customScalarAdapters, value.rid)
    writer.u1("state")
    b_2.i.b(writer, customScalarAdapters, value.state)
  }

  /**
   * The positions in this list are the contract with the when branches in a.
   */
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
