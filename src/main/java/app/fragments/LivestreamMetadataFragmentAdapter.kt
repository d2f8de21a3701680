package app.fragments

import app.graphql4.ScalarAdapters
import app.graphql4.Timestamp
import ng.a_2
import ng.b_2
import ng.y_2
import rg.f_2
import rg.g_2

object LivestreamMetadataFragmentAdapter : a_2<LivestreamMetadataFragment> {
  /**
   * Keys may arrive in any order. A repeated key keeps its last value, and a key that never
   * appears stays null.
   */
  override fun a(reader: f_2, customScalarAdapters: y_2): LivestreamMetadataFragment {
    var _id: Int? = null
    var name: String? = null
    var bannerCloudinaryPath: String? = null
    var live: Boolean? = null
    var startAt: Timestamp? = null
    var endedAt: Timestamp? = null
    var projectSlug: String? = null
    var inactiveDate: Timestamp? = null
    while (true) {
      // Each branch number is that key's position in RESPONSE_NAMES. Reordering the list without
      // renumbering these branches puts values into the wrong fields. Any other index returns the
      // object built so far.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> _id = b_2.k.a(reader, customScalarAdapters) as Int?
        1 -> name = b_2.i.a(reader, customScalarAdapters) as String?
        2 -> bannerCloudinaryPath = b_2.b(b_2.a).a(reader, customScalarAdapters) as String?
        3 -> live = b_2.l.a(reader, customScalarAdapters) as Boolean?
        4 -> startAt = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters) as Timestamp?
        5 -> endedAt = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters) as Timestamp?
        6 -> projectSlug = b_2.i.a(reader, customScalarAdapters) as String?
        7 -> inactiveDate = b_2.b(ScalarAdapters.scalarAdapter).a(reader, customScalarAdapters) as Timestamp?
        else ->
          return LivestreamMetadataFragment(
          id = _id,
          name = name,
          bannerCloudinaryPath = bannerCloudinaryPath,
          live = live,
          startAt = startAt,
          endedAt = endedAt,
          projectSlug = projectSlug,
          inactiveDate = inactiveDate,
        )
      }
    }
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: y_2,
    value: LivestreamMetadataFragment,
  ) {
    // This writes every key, nulls included, in RESPONSE_NAMES order. Each field uses the same
    // adapter as in a, so what b writes a reads back unchanged.
    writer.u1("id")
    b_2.k.b(writer, customScalarAdapters, value.id)
    writer.u1("name")
    b_2.i.b(writer, customScalarAdapters, value.name)
    writer.u1("bannerCloudinaryPath")
    b_2.b(b_2.a).b(writer, customScalarAdapters, value.bannerCloudinaryPath)
    writer.u1("live")
    b_2.l.b(writer, customScalarAdapters, value.live)
    writer.u1("startAt")
    b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.startAt)
    writer.u1("endedAt")
    b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.endedAt)
    writer.u1("projectSlug")
    b_2.i.b(writer, customScalarAdapters, value.projectSlug)
    writer.u1("inactiveDate")
    b_2.b(ScalarAdapters.scalarAdapter).b(writer, customScalarAdapters, value.inactiveDate)
  }

  /**
   * The positions in this list are the contract with the when branches in a.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "bannerCloudinaryPath",
    "live",
    "startAt",
    "endedAt",
    "projectSlug",
    "inactiveDate",
  )
}
